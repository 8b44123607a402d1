/*
 * Stand-in for Google's native-ad template view (nativetemplates), which comes with the Mobile Ads
 * SDK that the registry does not serve: it holds a MediaView @id/media_view and the ad and style
 * it is given, and a "more" button whose click goes to the listener set with
 * setOnMoreClickListener; nothing real is drawn.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.hg.moneymanager.budgetapp.R;

import app.listeners.ClickActionListener;
import kotlin.jvm.functions.Function1;

public class TemplateView extends FrameLayout {
    private NativeAd nativeAd;
    private NativeTemplateStyle styles;
    private final Button moreButton;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MediaView mediaView = new MediaView(context);
        mediaView.setId(R.id.media_view);
        addView(mediaView);
        moreButton = new Button(context);
        moreButton.setId(R.id.ad_more_btn);
        moreButton.setText("More");
        moreButton.setVisibility(GONE);
        addView(moreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
    }

    /** Shows the "more" button; a click hands the button to the listener. */
    public void setOnMoreClickListener(Function1 listener) {
        moreButton.setVisibility(VISIBLE);
        moreButton.setOnClickListener(new ClickActionListener(9, listener));
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    /**
     * Only stored; the nativetemplates view fills its headline, icon and media from the ad.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
