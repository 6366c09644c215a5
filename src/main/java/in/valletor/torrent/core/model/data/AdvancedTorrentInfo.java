package in.valletor.torrent.core.model.data;

/**
 * Swarm and piece counts of one torrent.
 */
public class AdvancedTorrentInfo {
    public int totalSeeds;
    public int seeds;
    public int totalPeers;
    public int peers;
    public int totalLeechers;
    public int leechers;
    public int downloadedPieces;
    public double shareRatio;
    public double availability;
}
