/*
 * Holds one connected peer's address, client name, transfer totals, speeds, relevance and progress
 * as public mutable fields, with equality over every field and a hash over only three of them.
 */
package in.valletor.torrent.core.model.data;

import java.util.Objects;

/**
 * One connected peer. connectionType: 0 BitTorrent, 1 web seed, 2 uTP.
 */
public class PeerInfo {
    public String ip;
    public String client;
    public long totalDownload;
    public long totalUpload;
    public double relevance;
    public int connectionType;
    public int port;
    public int progress;
    public long downSpeed;
    public long upSpeed;

    public PeerInfo(String ip, String client, long totalDownload, long totalUpload, double relevance,
                    int connectionType, int port, int progress, long downSpeed, long upSpeed) {
        this.ip = ip;
        this.client = client;
        this.totalDownload = totalDownload;
        this.totalUpload = totalUpload;
        this.relevance = relevance;
        this.connectionType = connectionType;
        this.port = port;
        this.progress = progress;
        this.downSpeed = downSpeed;
        this.upSpeed = upSpeed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PeerInfo)) return false;
        PeerInfo p = (PeerInfo) o;
        // Compares every field; relevance uses ==, so two peers that both have NaN relevance are
        // unequal, while 0.0 and -0.0 compare equal.
        return totalDownload == p.totalDownload && totalUpload == p.totalUpload && relevance == p.relevance
                && connectionType == p.connectionType && port == p.port && progress == p.progress
                && downSpeed == p.downSpeed && upSpeed == p.upSpeed && Objects.equals(ip, p.ip)
                && Objects.equals(client, p.client);
    }

    @Override
    public int hashCode() {
        // Hashes only ip, client and port, which equals also compares, so equal peers always share
        // a hash; changing one of these three while the object sits in a hash set moves it to
        // another bucket.
        return Objects.hash(ip, client, port);
    }
}
