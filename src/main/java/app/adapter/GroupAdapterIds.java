/*
 * Holds the integer id that a group adapter uses for its default empty view.
 */
package app.adapter;

public abstract class GroupAdapterIds {

	public static final int group_adapter_default_empty_view = 2131558486;
}
