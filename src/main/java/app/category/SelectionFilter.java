/*
 * Predicate telling whether a category object counts as matched; SelectionTracker implements it.
 */
package app.category;

public abstract interface SelectionFilter
{
	boolean matches(final Object category);
	
}
