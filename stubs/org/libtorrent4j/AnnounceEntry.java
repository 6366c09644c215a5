// Stand-in for libtorrent4j's AnnounceEntry (its natives aren't served): a tracker URL.
package org.libtorrent4j;

public final class AnnounceEntry {
    private final String url;

    public AnnounceEntry(String url) {
        this.url = url;
    }

    public String url() {
        return url;
    }
}
