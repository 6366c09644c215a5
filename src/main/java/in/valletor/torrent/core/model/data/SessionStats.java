package in.valletor.torrent.core.model.data;

/**
 * Counts over the whole session.
 */
public class SessionStats {
    public final int numPeers;

    public SessionStats(int numPeers) {
        this.numPeers = numPeers;
    }
}
