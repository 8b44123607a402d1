/*
 * List row that wraps a native ad, with expanded and selected flags for display. Equality compares
 * only the wrapped ad, ignoring both flags.
 */
package app.bill;

import java.util.Objects;

import com.base.ui.recyleview.ListItem;

import app.bookkeeping.daily.Timestamped;

import com.google.android.gms.ads.nativead.NativeAd;

public final class SourceItem implements ListItem, Timestamped {
	public final NativeAd source;
	public boolean expanded;
	public boolean selected;

	public SourceItem(NativeAd source) {
		this.source = source;
	}

	@Override
	public int getViewType() {
		return 11;
	}

	@Override
	public long getTimestamp() {
		// The largest long, so in ascending order it ranks after every real timestamp.
		return Long.MAX_VALUE;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SourceItem)) return false;
		return Objects.equals(((SourceItem) o).source, source);
	}
}
