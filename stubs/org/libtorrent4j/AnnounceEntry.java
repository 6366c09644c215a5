// Stand-in for libtorrent4j's AnnounceEntry (its natives aren't served): a tracker URL and its tier.
package org.libtorrent4j;

public final class AnnounceEntry {
    private final String url;
    private int tier;

    public AnnounceEntry(String url) {
        this.url = url;
    }

    public String url() {
        return url;
    }

    public int tier() {
        return tier;
    }

    public void tier(int tier) {
        this.tier = tier;
    }
}
