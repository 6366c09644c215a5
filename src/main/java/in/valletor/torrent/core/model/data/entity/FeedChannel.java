/*
 * Room entity for a followed feed: its URL, display name, last update time, and an auto-download
 * flag with a plain or regex filter, plus the last fetch error.
 */
package in.valletor.torrent.core.model.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An RSS/Atom channel the user follows; id 0 means not stored yet.
 */
@Entity
public class FeedChannel {
    /**
     * With autoGenerate, inserting a row whose id is 0 makes Room assign the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String url;
    public String name;
    public long lastUpdate;
    public boolean autoDownload;
    public String filter;
    public boolean isRegexFilter;
    public String fetchError;

    public FeedChannel(String url, String name, long lastUpdate, boolean autoDownload, String filter,
                       boolean isRegexFilter, String fetchError) {
        this.url = url;
        this.name = name;
        this.lastUpdate = lastUpdate;
        this.autoDownload = autoDownload;
        this.filter = filter;
        this.isRegexFilter = isRegexFilter;
        this.fetchError = fetchError;
    }
}
