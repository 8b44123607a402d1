package app.bill;

import java.util.Objects;

import com.base.ui.recyleview.ListItem;

import app.bookkeeping.daily.Timestamped;

import model.Source;

/**
 * Wraps a source row; equality depends only on the source, not on expanded or selected.
 */
public final class SourceItem implements ListItem, Timestamped {
	public final Source source;
	public boolean expanded;
	public boolean selected;

	public SourceItem(Source source) {
		this.source = source;
	}

	@Override
	public int getViewType() {
		return 11;
	}

	@Override
	public long getTimestamp() {
		// Max timestamp so ordering by time treats source rows as newest.
		return Long.MAX_VALUE;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SourceItem)) return false;
		return Objects.equals(((SourceItem) o).source, source);
	}
}
