package markup;

/**
 * A foreign element of a feed entry, with its url and type attributes (either may be null).
 */
public class Attachment {
    private final String url;
    private final String type;

    public Attachment(String url, String type) {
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
