/*
 * Provides zero-argument factories selected by index, each exposed as a static instance. invoke
 * returns a default value for that index. Some indexes return shared singletons or null, while
 * others build a new object on every call (ChartStore, Shapes, Typography, Color, Spacing,
 * LinkedHashMap, ComposePathMeasure, LayoutLayer), so callers cannot rely on identity. Indexes 26
 * and 28 both go through createLayer. An index with no case reaches the default branch, which
 * calls p0_2.b and then throws.
 */
package app.ui.clickable;

import android.graphics.PathMeasure;
import android.os.Looper;

import app.material.Shapes;
import app.material.Typography;
import app.material.ColorScheme;
import app.material.Elevations;

import app.ui2.ColorSchemeState;
import app.ui2.MainLooperFactory;
import app.ui2.NoLooperFactory;

import app.settings.ThemeSettings;

import app.animation.AnimationSpecs;

import app.units.Spacing;

import app.haptics.HapticDefaults;

import app.graphics.Color;
import app.graphics.ComposePathMeasure;

import app.layout.LayoutLayer;

import app.lang.LambdaBase;

import app.functions.Callback0;

import app.core.UnitResult;

import java.util.LinkedHashMap;

public final class SingletonFactory extends LambdaBase implements Callback0 {

    /**
     * Names do not follow the value returned: textStyleProvider (index 2) yields a new ChartStore.
     * Indexes 18 and 26 have no static instance here and are reachable only through the public
     * constructor.
     */
    public static final SingletonFactory nullProvider = new SingletonFactory(0);
    public static final SingletonFactory appProvider = new SingletonFactory(1);
    public static final SingletonFactory textStyleProvider = new SingletonFactory(2);
    public static final SingletonFactory layerProvider = new SingletonFactory(3);
    public static final SingletonFactory colorProvider = new SingletonFactory(4);
    public static final SingletonFactory stateProvider = new SingletonFactory(5);
    public static final SingletonFactory measureProvider = new SingletonFactory(6);
    public static final SingletonFactory sizeProvider = new SingletonFactory(7);
    public static final SingletonFactory shapeProvider = new SingletonFactory(8);
    public static final SingletonFactory pathProvider = new SingletonFactory(9);
    public static final SingletonFactory gestureProvider = new SingletonFactory(10);
    public static final SingletonFactory transitionProvider = new SingletonFactory(11);
    public static final SingletonFactory animationProvider = new SingletonFactory(12);
    public static final SingletonFactory focusProvider = new SingletonFactory(13);
    public static final SingletonFactory inputProvider = new SingletonFactory(14);
    public static final SingletonFactory scrollProvider = new SingletonFactory(15);
    public static final SingletonFactory clipProvider = new SingletonFactory(16);
    public static final SingletonFactory loggerProvider = new SingletonFactory(17);
    /**
     * Index 29 has no case in invoke, so each call ends in the default branch's throw.
     */
    public static final SingletonFactory remoteProvider = new SingletonFactory(29);
    public static final SingletonFactory unitsProvider = new SingletonFactory(19);
    public static final SingletonFactory viewProvider = new SingletonFactory(20);
    public static final SingletonFactory dialogProvider = new SingletonFactory(21);
    public static final SingletonFactory windowProvider = new SingletonFactory(22);
    public static final SingletonFactory densityProvider = new SingletonFactory(23);
    public static final SingletonFactory contextProvider = new SingletonFactory(24);
    public static final SingletonFactory listProvider = new SingletonFactory(25);
    public static final SingletonFactory mapProvider = new SingletonFactory(27);
    public static final SingletonFactory lazyProvider = new SingletonFactory(28);

    public final int index;

    public SingletonFactory(int index) {
        super(0);
        this.index = index;
    }

    /**
     * Index 26 gets LayoutLayer(2, true); every other index gets LayoutLayer(3, false), which from
     * invoke means index 28.
     */
    public final LayoutLayer createLayer() {
        switch (this.index) {
            case 26:
                return new LayoutLayer(2, true);
            default:
                return new LayoutLayer(3, false);
        }
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        switch (index) {
            case 0:
                return null;
            case 1:
                return ChartPeriod.INSTANCE;
            case 2:
                return new ChartStore();
            // The nested switch sees index 3 here, so this case returns FALSE.
            case 3: {
                Boolean bool;
                switch (index) {
                    case 3:
                        bool = Boolean.FALSE;
                        break;
                    default:
                        bool = Boolean.TRUE;
                        break;
                }
                return bool;
            }
            case 4:
            case 5:
                return null;
            case 6:
                return AnimationSpecs.DEFAULT;
            case 7:
                // Builds a ColorScheme from five colours converted by a_2.c, with Color.DEFAULT in
                // four slots and Color.UNSPECIFIED in three; the order follows ColorScheme.of's
                // parameters.
                ColorSchemeState colors = ColorScheme.DEFAULT;
                long color1 = androidx.compose.ui.graphics.a_2.c(4284612846L);
                long color2 = androidx.compose.ui.graphics.a_2.c(4281794739L);
                long color3 = androidx.compose.ui.graphics.a_2.c(4278442694L);
                long color4 = androidx.compose.ui.graphics.a_2.c(4278290310L);
                long colorDefault = Color.DEFAULT;
                long color5 = androidx.compose.ui.graphics.a_2.c(4289724448L);
                long colorUnset = Color.UNSPECIFIED;
                return ColorScheme.of(color1, color2, color3, color4, colorDefault, colorDefault, color5, colorDefault, colorUnset, colorUnset, colorUnset, colorDefault);
            case 8:
                // Returns a boxed 1.0f.
                return 1.0f;
            case 9:
                long unspecified = Color.UNSPECIFIED;
                // Each call returns a new Color wrapping UNSPECIFIED.
                return new Color(unspecified);
            case 10:
                return new Spacing(0);
            case 11:
                return Elevations.DEFAULT;
            // The same nested switch as case 3 runs with index 12, falls to its default and
            // returns TRUE.
            case 12: {
                Boolean bool;
                switch (index) {
                    case 3:
                        bool = Boolean.FALSE;
                        break;
                    default:
                        bool = Boolean.TRUE;
                        break;
                }
                return bool;
            }
            case 13:
                return null;
            case 14:
                return new Shapes();
            case 15:
                return ThemeSettings.DEFAULT_SETTINGS;
            case 16:
                return new Typography();
            case 17:
                return HapticDefaults.INSTANCE;
            case 18:
                // Looper.getMainLooper is checked on each call: a non-null looper gives
                // MainLooperFactory, and null gives NoLooperFactory.
                Looper mainLooper = Looper.getMainLooper();
                return mainLooper != null ? MainLooperFactory.INSTANCE : NoLooperFactory.INSTANCE;
            case 19:
            case 20:
                return null;
            case 21:
                // Each call creates a new PathMeasure, so no measuring state is shared between
                // callers.
                return new ComposePathMeasure(new PathMeasure());
            case 22:
                return UnitResult.INSTANCE;
            case 23:
            case 24:
            case 25:
                return null;
            case 26:
                // Index 26 gives LayoutLayer(2, true) through createLayer.
                return createLayer();
            case 27:
                return new LinkedHashMap();
            case 28:
                // Index 28 gives LayoutLayer(3, false) through createLayer's default branch.
                return createLayer();
            default:
                // Reached by index 29, by any index above 28 and by negative ones. throw null
                // makes sure the branch never returns even if p0_2.b does.
                androidx.compose.ui.platform.p0_2.b("LocalConfiguration");
                throw null;
        }
    }

}
