package filter;

import io.reactivex.functions.Predicate;

/**
 * Accepts or rejects a TorrentInfo in the torrent list.
 */
public interface TorrentFilter extends Predicate {
    @Override
    boolean test(Object torrentInfo);
}
