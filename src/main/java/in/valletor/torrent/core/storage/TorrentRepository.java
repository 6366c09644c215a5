/*
 * Storage contract for torrent records, their fast-resume data, their tags and the session state.
 * Lookups are keyed by the info-hash string. The same torrent can be read synchronously, as a
 * one-shot RxJava Single, or as a Flowable that can emit further values.
 */
package in.valletor.torrent.core.storage;

import model.FastResume;
import in.valletor.torrent.core.model.data.entity.TagInfo;
import in.valletor.torrent.core.model.data.entity.Torrent;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.io.IOException;
import java.util.List;

public interface TorrentRepository {
    void addTorrent(Torrent torrent);
    void updateTorrent(Torrent torrent);
    void deleteTorrent(Torrent torrent);
    List<Torrent> getAllTorrents();
    Torrent getTorrentById(String hash);
    Flowable<Torrent> observeTorrentById(String hash);
    Single<Torrent> getTorrentByIdSingle(String hash);
    void addFastResume(FastResume torrent);
    FastResume getFastResumeById(String hash);
    void updateTorrentTags(String infoHash, List<TagInfo> tags);
    String getSessionPath();

    /**
     * Implementations may fail with IOException while writing the raw session bytes.
     */
    void saveSession(byte[] state) throws IOException;
}
