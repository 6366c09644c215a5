package in.valletor.torrent.core.model.data.entity;

/**
 * A tag the user can put on torrents; torrents refer to it by id (TorrentTagInfo).
 */
public class TagInfo {
    public long id;
    public String name;

    public TagInfo(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
