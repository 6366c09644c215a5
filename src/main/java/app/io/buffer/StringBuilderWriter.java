package app.io.buffer;

import java.io.Serializable;
import java.io.Writer;

/**
 * Writer that collects text in a StringBuilder. Close and flush do nothing, so the writer stays
 * usable and toString always returns everything written.
 */
public class StringBuilderWriter extends Writer implements Serializable {

    /** The builder. */
    private final StringBuilder builder;

    /**
     * Constructs a new {@link StringBuilderWriter} using a
     * {@link StringBuilder} with the specified initial size.
     *
     * @param capacity  the initial capacity of the builder
     */
    public StringBuilderWriter(final int capacity) {
        this.builder = new StringBuilder(capacity);
    }

    /**
     * Appends a single character to this Writer.
     *
     * @param value The character to append
     * @return this writer instance
     */
    @Override
    public Writer append(final char value) {
        builder.append(value);
        return this;
    }

    /**
     * Appends a character sequence to this Writer.
     *
     * @param value The character to append
     * @return this writer instance
     */
    @Override
    public Writer append(final CharSequence value) {
        // A null sequence is appended as the text "null", whereas write(String) skips null.
        builder.append(value);
        return this;
    }

    /**
     * Appends a portion of a character sequence to the {@link StringBuilder}.
     * 
     * @param value The character to append
     * @param start The index of the first character
     * @param end The index of the last character + 1
     * @return this writer instance
     */
    @Override
    public Writer append(final CharSequence value, final int start,
            final int end) {
        // As with StringBuilder, start and end outside the sequence throw
        // IndexOutOfBoundsException.
        builder.append(value, start, end);
        return this;
    }

    /**
     * Closing this writer has no effect.
     */
    @Override
    public void close() {
        // no action required
    }

    /**
     * Flushing this writer has no effect.
     */
    @Override
    public void flush() {
        // no action required
    }

    /**
     * Writes a string to the builder.
     *
     * @param value The value to write
     */
    @Override
    public void write(final String value) {
        // A null string is ignored silently rather than written or thrown.
        if (value != null) {
            builder.append(value);
        }
    }

    /**
     * Writes a portion of a character array to the builder.
     *
     * @param value The value to write
     * @param offset The index of the first character
     * @param length The number of characters to write
     */
    @Override
    public void write(final char[] value, final int offset, final int length) {
        if (value != null) {
            // A null array is ignored. Bad offset or length values still throw from StringBuilder.
            builder.append(value, offset, length);
        }
    }

    /**
     * Returns the builder's contents as a string.
     *
     * @return The builder's contents
     */
    @Override
    public String toString() {
        return builder.toString();
    }

}
