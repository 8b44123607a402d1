/*
 * Kotlin no-argument callback that shows data on a DailyFragment's list. invoke always delegates
 * to showOnList. Modes 0 and 1 behave the same: an optional debug log, a reload with true, then
 * restoring the expand state. Any other mode also asks the fragment for the next page between the
 * reload and the restore. Restoring expansion comes last in every mode, after the list has been
 * reloaded.
 */
package app.bookkeeping.daily;

import android.util.Log;

import com.torrenix.ui.daily.DailyFragment;

import app.bill.Bill;
import debug.DebugFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DailyShowAction extends Lambda implements Function0 {
    public final int mode;
    public final DailyFragment fragment;

    /**
     * The bill argument is accepted but not stored, so only the fragment and mode shape what this
     * callback does.
     */
    public DailyShowAction(DailyFragment fragment, Bill bill, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        int mode = this.mode;
        switch (mode) {
            case 0:
                showOnList();
                return result;
            case 1:
                showOnList();
                return result;
            default:
                showOnList();
                return result;
        }
    }

    public final void showOnList() {
        DailyFragment fragment = this.fragment;
        int mode = this.mode;
        switch (mode) {
            case 0:
                // Logging happens only while DebugFlags.enabled is true. getClass() dereferences
                // the fragment, so a null fragment fails here even before the log call.
                if (DebugFlags.enabled) {
                    fragment.getClass();
                    Log.d("app", "\u663e\u793a\u5728\u5217\u8868\u4e0a");
                }
                fragment.refreshList(true);
                fragment.restoreExpandState();
                return;
            case 1:
                if (DebugFlags.enabled) {
                    fragment.getClass();
                    Log.d("app", "\u663e\u793a\u5728\u5217\u8868\u4e0a");
                }
                fragment.refreshList(true);
                fragment.restoreExpandState();
                return;
            // Here the next-page request sits between the reload and the restore, so expansion is
            // restored after both have run.
            default:
                fragment.refreshList(true);
                fragment.loadNextPageIfNeeded();
                fragment.restoreExpandState();
                return;
        }
    }
}
