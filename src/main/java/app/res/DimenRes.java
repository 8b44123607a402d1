/*
 * Holds integer resource ids for dimensions as static final constants: corner radii, text sizes,
 * trace width and zone geometry. Because they are compile-time constants, the compiler inlines
 * each value into the code that reads it.
 */
package app.res;

public abstract class DimenRes {
    public static final int default_corner_radius = 2131165311;
    public static final int default_horizontal_text_size = 2131165313;
    public static final int default_progress_text_size = 2131165314;
    public static final int default_trace_width = 2131165315;
    public static final int default_zone_corner_radius = 2131165316;
    public static final int default_zone_length = 2131165317;
    public static final int default_zone_padding = 2131165318;
    public static final int default_zone_width = 2131165319;
}
