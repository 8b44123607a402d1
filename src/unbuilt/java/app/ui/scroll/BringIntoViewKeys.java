/*
 * Shared key under which bring-into-view responders are provided and read.
 */
package app.ui.scroll;

import app.ui.clickable.SingletonFactory;

import locals.LocalKey;

public abstract class BringIntoViewKeys {

    public static final LocalKey key = new LocalKey(SingletonFactory.INSTANCE);
}
