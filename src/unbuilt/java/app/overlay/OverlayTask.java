/*
 * Runs one of three ad jobs, chosen by which constructor built the task. Type 0 looks up the
 * overlay's background bitmap, blurs it when asked and posts the drawable to the UI handler. Type
 * 1 records whether the advertising ID is fake for debug logging. Any other type configures the
 * CSI reporter. Each branch casts the target, so every constructor sets the type that matches its
 * argument.
 */
package app.overlay;

import adid.AdIdClient;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.internal.ads.er;
import com.google.android.gms.internal.ads.fn0;
import com.google.android.gms.internal.ads.or;

import csi.CsiConfigurator;

import services.OverlayParameters;
import services.Services;

import support.OverlayAsyncTask;
import support.OverlayLogger;
import support.OverlayUiHandler;

import java.io.IOException;
import java.util.Map;

/**
 * Ad background tasks.
 */
public final class OverlayTask extends OverlayAsyncTask {
    public final Object target;
    public final int type;

    public OverlayTask(OverlayController overlay) {
        this.type = 0;
        this.target = overlay;
    }

    public OverlayTask(Context context) {
        this.type = 1;
        this.target = context;
    }

    public OverlayTask(er csiConfig) {
        this.type = 2;
        this.target = csiConfig;
    }

    @Override
    public final void execute() {
        // Stays false when the advertising ID lookup fails.
        boolean fakeForDebugLogging = false;
        switch (type) {
            case 0:
                // The bitmap is looked up by the key in the overlay's parameters; a missing bitmap
                // ends the job without posting anything.
                Bitmap bitmap = (Bitmap) ((Map) Services.instance.bitmapStore.b).get(((OverlayController) target).info.parameters.bitmapKey);
                if (bitmap != null) {
                    Context context = ((OverlayController) target).context;
                    OverlayParameters parameters = ((OverlayController) target).info.parameters;
                    float radius = parameters.blurRadius;
                    BitmapDrawable bitmapDrawable;
                    // ScriptIntrinsicBlur accepts radii above 0 up to 25, so the blur runs only
                    // when it is enabled and the radius lies in that range. A radius of 10 gives a
                    // blurred copy, while 0 or 30 uses the original bitmap.
                    if (!parameters.blurEnabled || radius <= 0.0f || radius > 25.0f) {
                        bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                    } else {
                        try {
                            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                            Bitmap blurred = Bitmap.createBitmap(scaled);
                            RenderScript renderScript = RenderScript.create(context);
                            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                            Allocation input = Allocation.createFromBitmap(renderScript, scaled);
                            Allocation output = Allocation.createFromBitmap(renderScript, blurred);
                            blur.setRadius(radius);
                            blur.setInput(input);
                            // The intrinsic reads the input allocation and writes the output one,
                            // and copyTo moves the result into the blurred bitmap.
                            blur.forEach(output);
                            output.copyTo(blurred);
                            bitmapDrawable = new BitmapDrawable(context.getResources(), blurred);
                        } catch (RuntimeException e) {
                            // Any RuntimeException during the blur falls back to the unblurred
                            // bitmap instead of ending the job.
                            bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                        }
                    }
                    // Posting to OverlayUiHandler.handler means the drawable is handled on that
                    // handler's thread rather than the one running execute.
                    OverlayUiHandler.handler.post(new androidx.appcompat.widget.j_2(this, bitmapDrawable, 18));
                    return;
                }
                return;
            case 1:
                try {
                    fakeForDebugLogging = AdIdClient.isAdIdFakeForDebugLogging((Context) target);
                } catch (IOException | IllegalStateException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    // Any of these failures is logged and the value stays false.
                    OverlayLogger.logFailure("Fail to get isAdIdFakeForDebugLogging", e);
                }
                // Both fields are written together under one lock, even after a failed lookup.
                synchronized (or.b) {
                    or.c = true;
                    or.d = fakeForDebugLogging;
                }
                OverlayLogger.logMessage("Update ad debug logging enablement as " + fakeForDebugLogging);
                return;
            default:
                er csiConfig = (er) target;
                // The reporter is built before the lock is taken; only the configure call runs
                // while the lock is held.
                fn0 csiReporter = new fn0(csiConfig.e, csiConfig.f.a);
                synchronized (((er) target).a) {
                    try {
                        CsiConfigurator configurator = Services.instance.csiConfigurator;
                        CsiConfigurator.configure(((er) target).h, csiReporter);
                    } catch (IllegalArgumentException e2) {
                        // A rejected configuration is logged, and the job returns normally.
                        OverlayLogger.logException("Cannot config CSI reporter.", e2);
                    }
                }
                return;
        }
    }
}
