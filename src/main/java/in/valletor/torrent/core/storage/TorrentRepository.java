package in.valletor.torrent.core.storage;

import entities.FastResume;
import in.valletor.torrent.core.model.data.entity.Torrent;

import io.reactivex.D_2;
import io.reactivex.i_2;

import java.io.IOException;
import java.util.List;

/**
 * Storage access for torrents, their fast-resume records, tag links and the saved session bytes.
 */
public interface TorrentRepository {
    void addTorrent(Torrent torrent);
    void updateTorrent(Torrent torrent);
    void deleteTorrent(Torrent torrent);
    List getAllTorrents();
    Torrent getTorrentById(String hash);
    i_2 observeTorrentById(String hash);
    D_2 getTorrentByIdSingle(String hash);
    void addFastResume(FastResume torrent);
    FastResume getFastResumeById(String hash);
    void setTorrentTags(String infoHash, List tags);
    /**
     * Returns a file path, or null when no usable session file is available.
     */
    String getSessionPath();

    /**
     * Throws IOException when the session bytes cannot be written.
     */
    void saveSession(byte[] state) throws IOException;
}
