/*
 * Room entity for one feed entry, tied to its FeedChannel row by feedId. Room builds rows through
 * the constructor that takes an id, while the ignored constructor derives the id from a SHA-1 of
 * the entry's fields, so the same entry fetched twice maps to the same primary key.
 */
package in.valletor.torrent.core.model.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One entry of a feed channel; items go when their channel is deleted.
 */
@Entity(indices = {@Index("feedId")},
        foreignKeys = @ForeignKey(entity = FeedChannel.class, parentColumns = "id", childColumns = "feedId",
                onDelete = ForeignKey.CASCADE))
public class FeedItem {
    @PrimaryKey
    @NonNull
    public String id;
    public String title;
    public long feedId;
    public String downloadUrl;
    public String articleUrl;
    public long pubDate;
    public long fetchDate;
    public boolean read;

    // fetchDate and read are not set here and keep 0 and false until assigned.
    public FeedItem(@NonNull String id, long feedId, String downloadUrl, String articleUrl, String title, long pubDate) {
        this.id = id;
        this.feedId = feedId;
        this.downloadUrl = downloadUrl;
        this.articleUrl = articleUrl;
        this.title = title;
        this.pubDate = pubDate;
    }

    /**
     * The id is made from the content, so the same entry fetched again keeps its id and is not
     * inserted twice.
     */
    @Ignore
    public FeedItem(long feedId, String downloadUrl, String articleUrl, String title, long pubDate) {
        this(contentId(feedId, downloadUrl, articleUrl, title, pubDate), feedId, downloadUrl, articleUrl, title, pubDate);
    }

    private static String contentId(long feedId, String downloadUrl, String articleUrl, String title, long pubDate) {
        // Fields are joined with newlines; a null URL or title becomes the text "null", so null
        // and the string "null" give the same id.
        String content = feedId + "\n" + downloadUrl + "\n" + articleUrl + "\n" + title + "\n" + pubDate;
        try {
            StringBuilder hex = new StringBuilder();
            // Each of the 20 digest bytes becomes two lowercase hex digits, giving 40 characters;
            // a negative byte such as -1 prints as "ff".
            for (byte b : MessageDigest.getInstance("SHA-1").digest(content.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
