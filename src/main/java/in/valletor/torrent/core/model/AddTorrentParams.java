package in.valletor.torrent.core.model;

import android.net.Uri;

import in.valletor.torrent.core.model.data.Priority;

/**
 * What the add screen hands the engine: source is the .torrent file's Uri, or the magnet link when
 * fromMagnet. filePriorities may be null (every file wanted); downloadPath null means the default
 * download folder.
 */
public class AddTorrentParams {
    public String source;
    public boolean fromMagnet;
    public String sha1hash;
    public String name;
    public Priority[] filePriorities;
    public Uri downloadPath;
    public boolean sequentialDownload;
    public boolean addPaused;
    public boolean firstLastPiecePriority;

    public AddTorrentParams(String source, boolean fromMagnet, String sha1hash, String name,
                            Priority[] filePriorities, Uri downloadPath, boolean sequentialDownload,
                            boolean addPaused, boolean firstLastPiecePriority) {
        this.source = source;
        this.fromMagnet = fromMagnet;
        this.sha1hash = sha1hash;
        this.name = name;
        this.filePriorities = filePriorities;
        this.downloadPath = downloadPath;
        this.sequentialDownload = sequentialDownload;
        this.addPaused = addPaused;
        this.firstLastPiecePriority = firstLastPiecePriority;
    }
}
