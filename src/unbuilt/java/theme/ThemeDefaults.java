package theme;

import s1.x_2;

public abstract class ThemeDefaults {

    /**
     * Zero, set once when the class is initialised.
     */
    public static final int NONE;

    static {
        NONE = 0;

        // Built once during class setup; the instance is not kept.
        new x_2(0L, 0L, null, null, null, null, 0L, null, null, null, 0L, 4194303);
    }
}
