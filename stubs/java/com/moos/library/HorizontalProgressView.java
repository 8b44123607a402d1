/*
 * Stand-in for com.moos:Material-ProgressView's HorizontalProgressView, which the registry does
 * not serve: a plain bar filled to the progress it is given (0-100).
 */
package com.moos.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private boolean progressTextVisible = true;

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * The flag is stored but never read: onDraw draws only the bar and no text, whereas the
     * library view shows the progress as text.
     */
    public void setProgressTextVisibility(boolean visible) {
        this.progressTextVisible = visible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float fraction = Math.max(0f, Math.min(progress, 100f)) / 100f;
        canvas.drawRect(0, 0, getWidth() * fraction, getHeight(), paint);
    }
}
