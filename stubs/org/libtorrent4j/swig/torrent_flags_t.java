// Stand-in for libtorrent4j's swig torrent_flags_t (its natives aren't served): the bit flags of a torrent
// (TorrentFlags.PAUSED, SEQUENTIAL_DOWNLOAD) that TorrentStatus.flags gives and TorrentHandle.setFlags takes.
package org.libtorrent4j.swig;

public class torrent_flags_t {
    private final int bits;

    public torrent_flags_t() {
        this(0);
    }

    private torrent_flags_t(int bits) {
        this.bits = bits;
    }

    public static torrent_flags_t from_int(int bits) {
        return new torrent_flags_t(bits);
    }

    public boolean non_zero() {
        return bits != 0;
    }

    public torrent_flags_t and_(torrent_flags_t other) {
        return new torrent_flags_t(bits & other.bits);
    }

    public torrent_flags_t or_(torrent_flags_t other) {
        return new torrent_flags_t(bits | other.bits);
    }
}
