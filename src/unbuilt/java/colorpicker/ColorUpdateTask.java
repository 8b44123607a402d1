/*
 * Runnable that hands its stored color to the picker view's j method. Both switch branches make
 * the same call, so mode does not change the outcome. An IllegalAccessException from j is printed
 * and swallowed, so run does not throw it.
 */
package colorpicker;

import com.skydoves.colorpickerview.ColorPickerView;

public final class ColorUpdateTask implements Runnable {

  public final int mode;
  public final ColorPickerView view;
  public final int color;

  public ColorUpdateTask(ColorPickerView view, int color, int mode) {
    this.view = view;
    this.color = color;
    this.mode = mode;
  }

  @Override
  public void run() {
    switch (mode) {

      case 0:
        try {
          view.j(color);
        } catch (IllegalAccessException exception) {
          exception.printStackTrace();
        }
        break;

      default:
        try {
          view.j(color);
        } catch (IllegalAccessException exception) {
          exception.printStackTrace();
        }
        break;
    }
  }
}
