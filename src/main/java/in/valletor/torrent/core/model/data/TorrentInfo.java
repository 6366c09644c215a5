package in.valletor.torrent.core.model.data;

import model.TorrentState;

/**
 * A snapshot of one torrent as the engine sees it. eta and ETA hold the same value (seconds,
 * Long.MAX_VALUE when nothing is coming in).
 */
public class TorrentInfo {
    public String torrentId;
    public String name;
    public TorrentState stateCode;
    public int progress;
    public long receivedBytes;
    public long uploadedBytes;
    public long totalBytes;
    public long downloadSpeed;
    public long uploadSpeed;
    public long eta;
    public long ETA;
    public long dateAdded;
    public String error;
    public Priority[] filePriorities;
}
