package filter;

/**
 * Ready-made torrent filters.
 */
public final class TorrentFilters {
    private TorrentFilters() {
    }

    /** Accepts every torrent. */
    public static TorrentFilter defaultFilter() {
        return torrentInfo -> true;
    }
}
