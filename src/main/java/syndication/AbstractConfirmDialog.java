/*
 * Wraps one ROME SyndEntry and converts its parts into the app's types on each call: links, date,
 * enclosures, foreign markup and guid. Every list getter builds a new list.
 */
package syndication;

import com.rometools.rome.feed.synd.SyndEnclosure;
import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndLink;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import markup.ForeignMarkup;

/**
 * One feed entry (the name is the one its caller uses).
 */
public class AbstractConfirmDialog {
    private final SyndEntry entry;

    AbstractConfirmDialog(SyndEntry entry) {
        this.entry = entry;
    }

    /** The entry's link first, then its other links. */
    public List<String> getLinks() {
        List<String> links = new ArrayList<>();
        if (entry.getLink() != null) {
            links.add(entry.getLink());
        }
        // Links already present, the main link included, are skipped: main link a with links a and
        // b gives [a, b].
        for (SyndLink link : entry.getLinks()) {
            if (!links.contains(link.getHref())) {
                links.add(link.getHref());
            }
        }
        return links;
    }

    public String getLink() {
        return entry.getLink();
    }

    public Date getPublishedDate() {
        // Falls back to the updated date, so an entry with only that still has a date; null when
        // neither is set.
        return entry.getPublishedDate() != null ? entry.getPublishedDate() : entry.getUpdatedDate();
    }

    public String getTitle() {
        return entry.getTitle();
    }

    public List<Enclosure> getEnclosures() {
        List<Enclosure> enclosures = new ArrayList<>();
        for (SyndEnclosure enclosure : entry.getEnclosures()) {
            enclosures.add(new Enclosure(enclosure.getUrl(), enclosure.getType()));
        }
        return enclosures;
    }

    public ForeignMarkup getForeignMarkup() {
        // Null rather than an empty wrapper, so callers test for foreign markup by null.
        return entry.getForeignMarkup().isEmpty() ? null : new ForeignMarkup(entry.getForeignMarkup());
    }

    /** ROME keeps an RSS item's guid as the entry's URI. */
    public Guid getGuid() {
        return entry.getUri() == null ? null : new Guid(entry.getUri());
    }
}
