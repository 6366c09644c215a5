/*
 * Snapshot of a FeedItem's fields for the list rows, with identity by id and a separate check of
 * the shown fields.
 */
package in.valletor.torrent.ui.feeditems;

import androidx.annotation.NonNull;

import in.valletor.torrent.core.model.data.entity.FeedItem;

import java.util.Objects;

/**
 * A feed item as the list shows it; two items are the same when their ids are.
 */
public class FeedItemsListItem {
    @NonNull
    public final String id;
    public final long feedId;
    public final String title;
    public final String downloadUrl;
    public final String articleUrl;
    public final long pubDate;
    public final boolean read;

    public FeedItemsListItem(@NonNull FeedItem item) {
        this.id = item.id;
        this.feedId = item.feedId;
        this.title = item.title;
        this.downloadUrl = item.downloadUrl;
        this.articleUrl = item.articleUrl;
        this.pubDate = item.pubDate;
        this.read = item.read;
    }

    /**
     * Same id plus the same title, date, read flag and both URLs; feedId is not compared. Two
     * snapshots of one item that differ only in read are equal but not equalsContent.
     */
    public boolean equalsContent(FeedItemsListItem other) {
        return equals(other) && Objects.equals(title, other.title) && pubDate == other.pubDate
                && read == other.read && Objects.equals(downloadUrl, other.downloadUrl)
                && Objects.equals(articleUrl, other.articleUrl);
    }

    @Override
    public boolean equals(Object o) {
        // Identity is the id alone, so id must not be null; hashCode uses it too, which keeps
        // equal items in one hash bucket.
        return o instanceof FeedItemsListItem && id.equals(((FeedItemsListItem) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
