package in.valletor.torrent.ui.detailtorrent.pages.peers;

import in.valletor.torrent.core.model.data.PeerInfo;

/**
 * A torrent peer.
 * <p></p>
 * {@link PeerInfo} decorator that changes {@link #equals(Object)}to take into account the state
 * that doesn't change.
 */
public class PeerItem extends PeerInfo {

    public PeerItem(PeerInfo source) {
        super(source.ip, source.client, source.totalDownload, source.totalUpload, source.relevance, source.connectionType, source.port, source.progress, source.downSpeed, source.upSpeed);
    }

    /**
     * Compares every field the way PeerInfo does. Use it to detect changed peer data, since equals
     * only checks identity.
     */
    public boolean equalsContent(Object o) {
        // Allow comparing to super just in case
        return super.equals(o);
    }

    @Override
    public boolean equals(Object o) {
        // Change equality to compare only peer's endpoint
        if (!(o instanceof PeerItem)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        PeerItem peer = (PeerItem) o;
        // The port is ignored, so two connections from the same ip with different ports count as
        // one peer.
        return ip.equals(peer.ip);
    }

    @Override
    public int hashCode() {
        // Hashes only ip to stay consistent with equals.
        return ip.hashCode();
    }
}
