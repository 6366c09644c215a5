/*
 * Wraps a ROME SyndFeed; each getEntries call wraps every entry anew, in the feed's order.
 */
package syndication;

import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed feed: its title and its entries.
 */
public class Feed {
    private final SyndFeed feed;

    Feed(SyndFeed feed) {
        this.feed = feed;
    }

    public List<AbstractConfirmDialog> getEntries() {
        List<AbstractConfirmDialog> entries = new ArrayList<>();
        // The list is new on each call, so changing it leaves the parsed feed as it is.
        for (SyndEntry entry : feed.getEntries()) {
            entries.add(new AbstractConfirmDialog(entry));
        }
        return entries;
    }

    public String getTitle() {
        return feed.getTitle();
    }
}
