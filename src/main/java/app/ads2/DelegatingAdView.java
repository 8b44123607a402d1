/*
 * A DailyGroupAdapter subclass that carries an AdDelegate, which callers must assign before
 * calling getDelegate.
 */
package app.ads2;

import android.content.Context;

import app.recycler.DailyGroupAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingAdView extends DailyGroupAdapter {

	public static final int INITIAL_STATE = 0;

	public final int layoutId = 1008611;
	public final int contentId = 1008612;

	/**
	 * Stays null until a caller assigns it, because the constructor never sets it.
	 */
	public AdDelegate delegate;

	public DelegatingAdView(Context context) {
		super(context);
	}

	public final AdDelegate getDelegate() {
		AdDelegate delegate = this.delegate;
		if (delegate == null) {
			// fails when the delegate has not been set yet
			Intrinsics.throwUninitializedPropertyAccessException("delegate");
			throw null;
		}
		return delegate;
	}
}
