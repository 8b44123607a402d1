package app.bundle;

import android.content.ClipData;
import android.content.Context;
import android.view.ContentInfo;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.MuteThisAdReason;
import com.google.android.gms.ads.nativead.NativeAd;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import app.util.AppHelpers;
import billing.MuteMenuListener;
import com.torrenix.ui.category.CategorySettingActivityFragment;
import events.Analytics;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One object implements many unrelated interfaces, and type decides which one is meant. Every
 * method casts target to the class its behaviour expects, so calling a method that belongs to
 * another type fails with ClassCastException.
 */
public final class MultiTypeHandler implements MenuBuilder.Callback {
    /**
     * Its class depends on type: Host (5), ContentInfo (6), TextViewHelper (8), ByteBuffer (10),
     * AppContainer (21), or whatever the constructor was given.
     */
    public Object target;
    // Selects which of the implemented behaviours this instance provides.
    public int type;

    public MultiTypeHandler(int kind, Object obj) {
        this.type = kind;
        this.target = obj;
    }

    public MultiTypeHandler(ContentInfo contentInfo) {
        this.type = 6;
        // Dereferences the argument so that null fails here with NullPointerException, before
        // target is set.
        contentInfo.getClass();
        this.target = contentInfo;
    }

    public MultiTypeHandler(ByteBuffer byteBuffer) {
        this.type = 10;
        this.target = byteBuffer;
        // This sets the order on the caller's buffer itself, so any other reader of that buffer
        // sees big-endian too.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    // Skips at most j bytes, limited by what remains in the buffer.
    public final long skip(long j) {
        int min = (int) Math.min(((ByteBuffer) this.target).remaining(), j);
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return min;
    }

    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    public final int getUInt16() {
        // Combines two reads, high byte first. Bytes 0x12 then 0x34 give 0x1234 (4660). Once the
        // buffer runs out, getByte() gives -1, and the masks turn that into 0xFF.
        return ((getByte() << 8) & 65280) | (getByte() & 255);
    }

    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * The menu callback of the "mute this ad" popup (MultiLambda's showMuteReasonMenu): target is
     * the popup's MuteMenuListener, which hands each click here.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menuModel, MenuItem menuItem) {
        boolean z = false;
        // Type 3 handles the ad mute menu; the navigation menu does not come here.
        switch (this.type) {
            case 3: {
                Object clickListener = this.target;
                if (clickListener != null) {
                    MuteMenuListener muteListener = (MuteMenuListener) clickListener;
                    int kind = muteListener.kind;
                    Object next = null;
                    Object owner = muteListener.owner;
                    Object adView = muteListener.adView;
                    Object nativeAd = muteListener.nativeAd;
                    NativeAd adHandle = (NativeAd) nativeAd;
                    TemplateView templateView = (TemplateView) adView;
                    Intrinsics.checkNotNullParameter(adHandle, "$unifiedNativeAd");
                    Intrinsics.checkNotNullParameter(templateView, "$adView");
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    List reasons = adHandle.getMuteThisAdReasons();
                    Intrinsics.checkNotNullExpressionValue(reasons, "unifiedNativeAd.muteThisAdReasons");
                    // The mute reason is matched by comparing its description with the menu
                    // item's title, and the first equal one is used.
                    for (Object reason : reasons) {
                        if (Intrinsics.areEqual(((MuteThisAdReason) reason).getDescription(), menuItem.getTitle())) {
                            next = reason;
                            break;
                        }
                    }
                    MuteThisAdReason muteReason = (MuteThisAdReason) next;
                    // When no reason matches, nothing is muted, but the method still returns true
                    // because a listener was present.
                    if (muteReason != null) {
                        Context context = templateView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "adView.context");
                        // Kind 1 is the category screen's ad, the others the home list's: the
                        // event differs only in m_source, and the category screen hides its ad
                        // view where the home list posts RemoveAdNotification.
                        AppHelpers.reportEvent(context, "UM_KEY_USER_REMOVE_AD", MapsKt.mapOf(new Pair("m_source", kind == 1 ? "category_setting" : "home")));
                        adHandle.muteThisAd(muteReason);
                        if (kind == 1) {
                            CategorySettingActivityFragment.hideNativeAdView((CategorySettingActivityFragment) owner);
                        } else {
                            Analytics.shared.post("RemoveAdNotification", MapsKt.emptyMap());
                        }
                    }
                    // Any click reaching a MuteMenuListener counts as handled, whatever happened
                    // inside.
                    z = true;
                }
                return z;
            }
            default:
                return z;
        }
    }

    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuModel) {
    }

    public int getByte() {
        if (((ByteBuffer) this.target).remaining() < 1) {
            return -1;
        }
        // get() returns a signed byte, so a value above 0x7F comes back negative. Callers mask it
        // with & 255.
        return ((ByteBuffer) this.target).get();
    }

    @Override
    public String toString() {
        int i = this.type;
        // Only type 6 has its own text, which wraps the ContentInfo. Every other type uses
        // Object's default.
        if (i != 6) {
            return super.toString();
        }
        return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
    }
}
