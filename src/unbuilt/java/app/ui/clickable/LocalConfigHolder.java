/*
 * Holds one n1_2 instance, created once when the class loads.
 */
package app.ui.clickable;

public abstract class LocalConfigHolder {

    public static final androidx.compose.ui.platform.n1_2 DEFAULT = new androidx.compose.ui.platform.n1_2();

}
