/*
 * Wraps a single callback and reshapes invoke's argument by variant before or after calling it.
 * Variants 0 and 1 rebuild a packed offset through transformOffset, and variant 2 forwards a long.
 * Variant 5 wraps a panel value in a PanelState. Variants 6 and 7 create or register snapshots
 * under SnapshotRegistry.lock. Variant 11 reports the earliest DailyItem modification time as a
 * Date or null. The rest pass a string to onStringResult, where variant 12 also logs when
 * DebugFlags.logEnabled is set.
 */
package app.lambdas;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import f0.PanelState;
import f0.PanelValue;

import java.util.Date;

import jf.UnitResult;

import app.measurement.Checks;

import pd.DebugFlags;

import tf.Callback;

import uf.LambdaBase;

public final class DatabaseLambda extends LambdaBase implements Callback {
    public final int variant;
    public final Callback callback;

    public DatabaseLambda(int variant, Callback callback) {
        super(1);
        this.variant = variant;
        this.callback = callback;
    }

    /**
     * Lets the callback build the snapshot, then adds its id to SnapshotRegistry.openIds while
     * holding the shared lock, so two concurrent registrations cannot lose each other's ids;
     * openIds is replaced by the value that add returns.
     */
    private s0.SnapshotHandle registerSnapshot(Object obj) {
        s0.InvalidSet invalid = (s0.InvalidSet) obj;
        Checks.checkParameter(invalid, "invalid");
        s0.SnapshotHandle snapshot = (s0.SnapshotHandle) this.callback.invoke(invalid);
        synchronized (s0.SnapshotRegistry.lock) {
            s0.SnapshotRegistry.openIds = s0.SnapshotRegistry.openIds.add(snapshot.snapshotId());
        }
        return snapshot;
    }

    public final void onStringResult(String str) {
        switch (this.variant) {
            case 12:
                Checks.checkParameter(str, "it");
                if (DebugFlags.logEnabled) {
                    Log.d("app", "关闭数据库成功");
                }
                this.callback.invoke(str);
                return;
            default:
                Checks.checkParameter(str, "it");
                this.callback.invoke(str);
                return;
        }
    }

    /**
     * Keeps the upper 32 bits of packed as the first coordinate and replaces the second with the
     * callback's result for getY; both branches compute the same thing.
     */
    public final long transformOffset(long packed) {
        switch (this.variant) {
            case 0:
                return da.PackedInts.pack((int) (packed >> 32), ((Number) this.callback.invoke(e2.PackedOffset.getY(packed))).intValue());
            default:
                return da.PackedInts.pack((int) (packed >> 32), ((Number) this.callback.invoke(e2.PackedOffset.getY(packed))).intValue());
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                long packed = ((e2.PackedOffset) obj).packed;
                return new e2.PackedOffset(transformOffset(packed));
            }
            case 1: {
                long packed = ((e2.PackedOffset) obj).packed;
                return new e2.PackedOffset(transformOffset(packed));
            }
            case 2:
                return this.callback.invoke(Long.valueOf(((Number) obj).longValue() / 1));
            case 5: {
                PanelValue value = (PanelValue) obj;
                Checks.checkParameter(value, "it");
                // The callback is not called here; it is passed into the new PanelState alongside
                // the value.
                return new PanelState(value, this.callback);
            }
            case 6: {
                s0.InvalidSet invalid = (s0.InvalidSet) obj;
                Checks.checkParameter(invalid, "invalid");
                int id;
                // nextId is read and incremented under the same lock, so two snapshots created at
                // the same moment get different ids.
                synchronized (s0.SnapshotRegistry.lock) {
                    id = s0.SnapshotRegistry.nextId++;
                }
                return new s0.TrackedSnapshot(id, invalid, this.callback);
            }
            case 7:
                return registerSnapshot(obj);
            case 11: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Checks.checkParameter(database, "it");
                Cursor cursor = database.rawQuery("select MIN(lastModifyTimeInMillis) as minModifyTime from DailyItem", new String[0]);
                Date date = null;
                // Only a positive minimum becomes a Date; an empty table or a non-positive reading
                // leaves the callback with null.
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    long minModifyTime = cursor.getLong(0);
                    if (minModifyTime > 0) {
                        Date earliest = new Date();
                        earliest.setTime(minModifyTime);
                        date = earliest;
                    }
                }
                cursor.close();
                this.callback.invoke(date);
                return UnitResult.INSTANCE;
            }
            case 12:
                onStringResult((String) obj);
                return UnitResult.INSTANCE;
            default:
                onStringResult((String) obj);
                return UnitResult.INSTANCE;
        }
    }
}
