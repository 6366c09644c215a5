/*
 * Attribute ids as static final ints, inlined by the compiler where used.
 */
package app.resources.ids;

/**
 * Attribute resource ids.
 */
public abstract class StyleAttrIds {
    public static final int attr7f040039 = 2130968633;
    public static final int attr7f04030c = 2130969356;
    public static final int attr7f040429 = 2130969641;
}
