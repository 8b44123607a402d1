/*
 * Saved view state for a pager. Besides the superclass state, it carries two ints and a nested
 * Parcelable for the recycler. Both parcel constructors read currentItem, scrollPosition and
 * recyclerState in the same order writeToParcel writes them, so changing one order without the
 * other misreads the parcel.
 */
package app.viewpager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.r3_2;

public final class PagerSavedState extends View.BaseSavedState {

    public int currentItem;
    public int scrollPosition;
    public Parcelable recyclerState;

    public PagerSavedState(Parcelable superState) {
        super(superState);
    }

    public PagerSavedState(Parcel source) {
        super(source);
        this.currentItem = source.readInt();
        this.scrollPosition = source.readInt();
        // With a null loader, readParcelable falls back to the default class loader; the
        // constructor below passes its loader through instead.
        this.recyclerState = source.readParcelable(null);
    }

    public PagerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.currentItem = source.readInt();
        this.scrollPosition = source.readInt();
        this.recyclerState = source.readParcelable(loader);
    }

    @Override
    public final void writeToParcel(Parcel dst, int flags) {
        super.writeToParcel(dst, flags);
        dst.writeInt(currentItem);
        dst.writeInt(scrollPosition);
        dst.writeParcelable(recyclerState, flags);
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild instances.
     */
    public static final Creator<PagerSavedState> CREATOR = new r3_2(8);
}
