package syndication;

import com.rometools.rome.io.SyndFeedInput;
import com.rometools.rome.io.XmlReader;

import java.io.InputStream;

/**
 * Reads RSS and Atom feeds with ROME.
 */
public class FeedReader {
    private static final FeedReader INSTANCE = new FeedReader();

    public static FeedReader getInstance() {
        return INSTANCE;
    }

    public Feed read(InputStream in) throws FeedParseException {
        try {
            return new Feed(new SyndFeedInput().build(new XmlReader(in)));
        } catch (Exception e) {
            // FeedException, IOException and IllegalArgumentException (not a known feed type)
            throw new FeedParseException(e);
        }
    }
}
