package model;

/**
 * What a torrent is doing, as the list, the filters and the notification show it.
 */
public enum TorrentState {
    DOWNLOADING_METADATA,
    CHECKING,
    DOWNLOADING,
    FINISHED,
    SEEDING,
    PAUSED,
    STOPPED,
    ERROR
}
