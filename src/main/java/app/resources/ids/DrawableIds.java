/*
 * Drawable ids as static final ints; callers inline them at compile time, so changing one means
 * recompiling its users.
 */
package app.resources.ids;

/**
 * Drawable resource ids.
 */
public abstract class DrawableIds {
    public static final int drawable7f0800fe = 2131230974;
    public static final int drawable7f080100 = 2131230976;
    public static final int drawable7f080102 = 2131230978;
    public static final int drawable7f08018f = 2131231119;
}
