package in.valletor.torrent.core.model.data.metainfo;

/**
 * What a .torrent file (or, with only name and hash, a magnet link) says about a torrent.
 * creationDate is in milliseconds.
 */
public class TorrentMetaInfo {
    public String torrentName;
    public String sha1Hash;
    public String comment = "";
    public String createdBy = "";
    public long torrentSize;
    public long creationDate;
    public int fileCount;
    public int pieceLength;
    public int numPieces;

    public TorrentMetaInfo(String torrentName, String sha1Hash) {
        this.torrentName = torrentName;
        this.sha1Hash = sha1Hash;
    }

    /** Throws IllegalArgumentException when the data is not a valid .torrent. */
    public TorrentMetaInfo(byte[] data) {
        this(new org.libtorrent4j.TorrentInfo(data));
    }

    public TorrentMetaInfo(org.libtorrent4j.TorrentInfo ti) {
        torrentName = ti.name();
        sha1Hash = ti.infoHash().toHex();
        comment = ti.comment();
        createdBy = ti.creator();
        torrentSize = ti.totalSize();
        creationDate = ti.creationDate() * 1000;
        fileCount = ti.numFiles();
        pieceLength = ti.pieceLength();
        numPieces = ti.numPieces();
    }
}
