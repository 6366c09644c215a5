/*
 * Color ids as static final ints, which the compiler inlines at each use.
 */
package app.resources.ids;

/**
 * Color resource ids.
 */
public abstract class ColorIds {
    public static final int color7f060043 = 2131099715;
    public static final int color7f060044 = 2131099716;
}
