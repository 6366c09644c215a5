package unnamed;

/**
 * Offsets into a text made of strings joined by a separator.
 */
public final class TextOffsetHelper {
    private TextOffsetHelper() {
    }

    /** The offset just past s and the separator of the given length that follows it. */
    public static int advanceOffset(int separatorLength, int offset, String s) {
        return offset + s.length() + separatorLength;
    }
}
