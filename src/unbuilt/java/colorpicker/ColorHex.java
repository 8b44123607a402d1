/*
 * Keeps a packed ARGB color and its eight-digit uppercase hex text, alpha first; opaque red,
 * 0xFFFF0000, gives FFFF0000.
 */
package colorpicker;

import android.graphics.Color;

import java.util.Locale;

public final class ColorHex {

  public final int color;
  public final String hex;

  public ColorHex(int color) {
    this.color = color;
    int alpha = Color.alpha(color);
    int red = Color.red(color);
    int green = Color.green(color);
    int blue = Color.blue(color);
    // %02X pads each channel to two digits, so a channel of 5 becomes 05.
    hex = String.format(Locale.getDefault(), "%02X%02X%02X%02X", alpha, red, green, blue);
    Color.alpha(color);
    Color.red(color);
    Color.green(color);
    Color.blue(color);
  }
}
