/*
 * A Runnable that delivers one int value to one target, with kind choosing how target is cast and
 * used. Kind 0 and the default call d0(value) on a RecyclerView or on a date picker's L0. Kind 1
 * calls e.cancel(value) on a SystemForegroundService, and kind 2 passes the value to an
 * IntCallback. Kinds 4 and 5 forward it as a window-visibility change, and kind 6 turns an audio
 * focus change code into calls on a ye1. Kind 3 waits, fetches data for a j8_2 client and
 * resubmits itself with a larger value while the result stays incomplete.
 */
package app.viewpager;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import app.callback.IntCallback;
import app.log.LogHelper;

import com.google.android.gms.internal.ads.cm0;
import com.google.android.gms.internal.ads.fs;
import com.google.android.gms.internal.ads.gs;
import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.ks;
import com.google.android.gms.internal.ads.we1;
import com.google.android.gms.internal.ads.y6_2;
import com.google.android.gms.internal.ads.ye1;
import com.google.android.gms.internal.ads.ys;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    /**
     * Always kind 0, so target is the RecyclerView.
     */
    public TaskRunnable(int n, RecyclerView recyclerView) {
        kind = 0;
        value = n;
        target = recyclerView;
    }

    /**
     * Always kind 3; value starts the retry count and sets the delay in seconds.
     */
    public TaskRunnable(final j8_2 target, final int value) {
        kind = 3;
        this.target = target;
        this.value = value;
    }

    /**
     * Used for the remaining kinds; the caller must pair each kind with the target type its case
     * casts to.
     */
    public TaskRunnable(final Object target, final int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0 and the default pass the value to d0 on a RecyclerView; the default reaches
            // its RecyclerView through the picker's L0.
            case 0: {
                ((RecyclerView) target).d0(value);
                return;
            }
            case 1: {
                ((SystemForegroundService) target).e.cancel(value);
                return;
            }
            case 2: {
                ((IntCallback) target).call(value);
                return;
            }
            case 3: {
                final j8_2 client = (j8_2) target;
                final int value = this.value;
                // The run with value 0 starts at once; later runs sleep value seconds, for example
                // 3 seconds at value 3. An interrupt only cuts the sleep short.
                if (value > 0) {
                    try {
                        Thread.sleep((long) (value * 1000));
                    }
                    catch (InterruptedException ex) {}
                }
                y6_2 j = null;
                try {
                    final PackageInfo packageInfo = client.a.getPackageManager().getPackageInfo(client.a.getPackageName(), 0);
                    final Context a = client.a;
                    final cm0 fetcher = new cm0(a, a.getPackageName(), Integer.toString(packageInfo.versionCode));
                    y6_2 polled = null;
                    try {
                        // The fetcher's queue is polled for at most 5 seconds; on timeout the
                        // fallback from cm0.a() is used instead.
                        polled = (y6_2) ((LinkedBlockingQueue) fetcher.e).poll(5000L, TimeUnit.MILLISECONDS);
                    }
                    catch (InterruptedException ex2) {}
                    j = polled == null ? cm0.a() : polled;
                }
                catch (Throwable ex5) {}
                ((j8_2) target).j = j;
                // Retry with a longer delay while the fetched info is missing or incomplete
                if (this.value < 4 && (j == null || !j.f0()
                        || j.u0().equals("0000000000000000000000000000000000000000000000000000000000000000")
                        || !j.g0() || !j.s0().y() || j.s0().v() == -2L)) {
                    final j8_2 owner = (j8_2) target;
                    final int next = this.value + 1;
                    if (owner.n) {
                        final Future future = owner.b.submit(new TaskRunnable(owner, next));
                        if (next == 0) {
                            owner.k = future;
                        }
                    }
                }
                return;
            }
            case 4: {
                final gs p = ((fs) target).p;
                if (p != null) {
                    ((ks) p).onWindowVisibilityChanged(this.value);
                }
                return;
            }
            // Kinds 4 and 5 do nothing when the listener field is null.
            case 5: {
                final gs f = ((ys) target).f;
                if (f != null) {
                    ((ks) f).onWindowVisibilityChanged(this.value);
                }
                return;
            }
            case 6: {
                final ye1 b = ((we1) target).b;
                final int value3 = this.value;
                // The codes match AudioManager's focus changes: -3 and -2 are transient losses, -1
                // is a full loss and 1 is a gain. Any other code, including 0, is only logged.
                if (value3 == -3 || value3 == -2) {
                    if (value3 != -2) {
                        b.c(3);
                    }
                    else {
                        b.b(0);
                        b.c(2);
                    }
                }
                else if (value3 != -1) {
                    if (value3 != 1) {
                        LogHelper.logValue("Unknown focus change type: ", value3, "AudioFocusManager");
                    }
                    else {
                        b.c(1);
                        b.b(1);
                    }
                }
                else {
                    b.b(-1);
                    b.a();
                }
                return;
            }
            default: {
                ((com.google.android.material.datepicker.o_2) target).L0.d0(value);
                return;
            }
        }
    }
}
