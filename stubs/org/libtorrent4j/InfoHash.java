// Stand-in for libtorrent4j's InfoHash (its natives aren't served): a torrent's info hash. Here each
// torrent has one (v1's SHA-1, or v2's SHA-256 cut to 20 bytes), so it is also the best.
package org.libtorrent4j;

public class InfoHash {
    private final Sha1Hash best;

    InfoHash(Sha1Hash best) {
        this.best = best;
    }

    public Sha1Hash getBest() {
        return best;
    }
}
