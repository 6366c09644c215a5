package app.resources.ids;

/**
 * Layout resource ids.
 */
public abstract class LayoutIds {
    /**
     * Id is a fixed int; code that uses it depends on the value, not the field name.
     */
    public static final int layout7f0b0067 = 2131427431;
}
