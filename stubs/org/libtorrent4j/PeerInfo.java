// Stand-in for libtorrent4j's PeerInfo (its natives aren't served): one connected peer. The stand-in
// session connects to none, so none is ever made.
package org.libtorrent4j;

public final class PeerInfo {
    private final String ip, client;
    private final long totalDownload, totalUpload;
    private final float progress;
    private final int downSpeed, upSpeed;

    PeerInfo(String ip, String client, long totalDownload, long totalUpload, float progress, int downSpeed, int upSpeed) {
        this.ip = ip;
        this.client = client;
        this.totalDownload = totalDownload;
        this.totalUpload = totalUpload;
        this.progress = progress;
        this.downSpeed = downSpeed;
        this.upSpeed = upSpeed;
    }

    /** "address:port". */
    public String ip() {
        return ip;
    }

    public String client() {
        return client;
    }

    public long totalDownload() {
        return totalDownload;
    }

    public long totalUpload() {
        return totalUpload;
    }

    /** 0..1 of the torrent that the peer has. */
    public float progress() {
        return progress;
    }

    public int downSpeed() {
        return downSpeed;
    }

    public int upSpeed() {
        return upSpeed;
    }
}
