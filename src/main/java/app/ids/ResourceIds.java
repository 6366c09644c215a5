/*
 * Holds only public static final int constants and int arrays, with no methods and no instance
 * state.
 */
package app.ids;

/**
 * Abstract with no declared constructor, so it cannot be instantiated directly; fields are read
 * through the class name.
 */
public abstract class ResourceIds {

    // Integer constants
    public static final int SIZE_TWO = 2;
    /**
     * Each INDEX constant's value matches the number in its name, covering zero through ten;
     * SIZE_TWO and INDEX_TWO share the value 2.
     */
    public static final int INDEX_ZERO = 0;
    public static final int INDEX_ONE = 1;
    public static final int INDEX_TWO = 2;
    public static final int INDEX_THREE = 3;
    public static final int INDEX_FOUR = 4;
    public static final int INDEX_FIVE = 5;
    public static final int INDEX_SIX = 6;
    public static final int INDEX_SEVEN = 7;
    public static final int INDEX_EIGHT = 8;
    public static final int INDEX_NINE = 9;
    public static final int INDEX_TEN = 10;

    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    /**
     * LEVEL constants start at one, unlike the MODE, KIND and FLAG groups, which start at zero.
     */
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;

    public static final int KIND_ZERO = 0;
    public static final int FLAG_ZERO = 0;
    public static final int FLAG_ONE = 1;

    // Integer arrays
    public static final int[] ATTRS_PRIMARY = {
            16842960,
            2130969025,
            2130969116,
            2130969129,
            2130969363,
            2130969696,
            2130969697,
            2130969698,
            2130969699,
            2130969700,
            2130969758
    };

    public static final int[] ATTRS_SECONDARY = {
            16842755,
            16843245,
            2130968659,
            2130969643
    };

    public static final int[] ATTRS_TERTIARY = {
            16844014,
            2130968578,
            2130969571,
            2130970157
    };

    public static final int[] ATTRS_SINGLE = {
            2130969859
    };

    /**
     * Holds three entries; its second value repeats the first entry of ATTRS_PRIMARY.
     */
    public static final int[] ATTRS_TRIPLE = {
            16842753,
            16842960,
            2130969764
    };
}
