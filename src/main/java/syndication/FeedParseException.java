package syndication;

/**
 * The fetched data is not a feed that can be read.
 */
public class FeedParseException extends Exception {
    public FeedParseException(Throwable cause) {
        super(cause);
    }
}
