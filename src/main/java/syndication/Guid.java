/*
 * Holds the guid text of one feed entry.
 */
package syndication;

public class Guid {
    private final String value;

    public Guid(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
