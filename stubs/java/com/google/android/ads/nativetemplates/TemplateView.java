/*
 * Stand-in for Google's native-ad template view (nativetemplates), which comes with the Mobile Ads
 * SDK that the registry does not serve: it holds a MediaView @id/media_view and the ad and style
 * it is given; nothing real is drawn.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.hg.moneymanager.budgetapp.R;

public class TemplateView extends FrameLayout {
    private NativeAd nativeAd;
    private NativeTemplateStyle styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MediaView mediaView = new MediaView(context);
        mediaView.setId(R.id.media_view);
        addView(mediaView);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
