/*
 * Holds a card's config, item list, source and title in final fields that the constructor sets
 * once.
 */
package app.model;

import app.lists.ListFactory;

import java.util.Collections;
import java.util.List;

public final class CardModel {

	public static final int DEFAULT_FLAGS = 0;

	public final CardConfig config;
	public final List items;
	public final CardSource source;
	public final String title;

	static {
		Collections.unmodifiableList((List) new ListFactory(11).items);
	}

	public CardModel(CardConfig config, List items, CardSource source, String title) {
		this.config = config;
		// Keeps the caller's list reference as given, so later changes to that list show through
		// here.
		this.items = items;
		this.source = source;
		this.title = title;
	}

}
