/*
 * Three static final int constants named as view-tag keys for the fragment container, special
 * effects controller and removing-fragment views.
 */
package app.resources;

public abstract class FragmentTags {
    public static final int fragment_container_view_tag = 2131362133;
    public static final int special_effects_controller_view_tag = 2131362496;
    public static final int visible_removing_fragment_view_tag = 2131362611;
}
