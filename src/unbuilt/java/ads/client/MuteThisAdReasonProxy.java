/*
 * Client-side binder proxy for the IMuteThisAdReason interface. Each getter passes f1() and a code
 * to K2, with 1 for the reason and 2 for the description. It then reads one string from the
 * returned parcel and recycles it.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.n9_2;

public final class MuteThisAdReasonProxy extends n9_2 implements MuteReason {
    public MuteThisAdReasonProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason", 0);
    }

    @Override
    public final String getReason() {
        Parcel obtain = K2(f1(), 1);
        // The string has to be read before recycle, because the parcel must not be used after it
        // is recycled.
        String value = obtain.readString();
        obtain.recycle();
        return value;
    }

    @Override
    public final String getDescription() {
        Parcel obtain = K2(f1(), 2);
        String value = obtain.readString();
        obtain.recycle();
        return value;
    }

}
