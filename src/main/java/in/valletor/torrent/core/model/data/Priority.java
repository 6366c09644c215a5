package in.valletor.torrent.core.model.data;

/**
 * Download priority of a file: IGNORE skips it.
 */
public enum Priority {
    IGNORE,
    LOW,
    DEFAULT,
    TOP_PRIORITY
}
