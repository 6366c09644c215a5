/*
 * Holds one enclosure of a feed entry: the url and type copied from ROME's enclosure.
 */
package syndication;

public class Enclosure {
    private final String url;
    private final String type;

    public Enclosure(String url, String type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
