/*
 * Paints a color wheel into its bounds instead of the bitmap given to the constructor, since draw
 * never calls super.draw. A sweep gradient runs red, magenta, blue, cyan, green, yellow and back
 * to red around the centre. A radial overlay fades from white at the centre to clear at the rim.
 * setAlpha and setColorFilter touch only the sweep paint, so the overlay keeps its own alpha and
 * colours.
 */
package colorpicker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;

public final class SweepRadialDrawable extends BitmapDrawable {

  public final Paint sweepPaint;

  public final Paint radialPaint;

  public SweepRadialDrawable(Resources resources, Bitmap bitmap) {
    super(resources, bitmap);

    this.sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.radialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }

  @Override
  public void draw(Canvas canvas) {
    int width = getBounds().width();
    int height = getBounds().height();
    float cX = width * .5f;
    float cY = height * .5f;
    // Bounds of 200 by 100 give a centre of (100, 50) and a radius of 50, so the wheel fits the
    // shorter side.
    float radius = Math.min(width, height) * .5f;

    int[] pickerColors = {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};
    float[] pickerPos = {0, 0.166f, 0.333f, 0.499f, 0.666f, 0.833f, 0.999f};
    SweepGradient sweepGradient = new SweepGradient(cX, cY, pickerColors, pickerPos);
    sweepPaint.setShader(sweepGradient);

    RadialGradient radialGradient = new RadialGradient(
        cX, cY, radius, Color.WHITE, Color.WHITE & 0x00FFFFFF, Shader.TileMode.CLAMP);
    radialPaint.setShader(radialGradient);

    canvas.drawCircle(cX, cY, radius, sweepPaint);
    canvas.drawCircle(cX, cY, radius, radialPaint);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.OPAQUE;
  }

  @Override
  public void setAlpha(int alpha) {
    sweepPaint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    sweepPaint.setColorFilter(colorFilter);
  }
}
