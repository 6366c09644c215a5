// Stand-in for libtorrent4j's TorrentFlags (its natives aren't served): the torrent flags used here.
package org.libtorrent4j;

import org.libtorrent4j.swig.torrent_flags_t;

public final class TorrentFlags {
    public static final torrent_flags_t PAUSED = torrent_flags_t.from_int(1 << 4);
    public static final torrent_flags_t SEQUENTIAL_DOWNLOAD = torrent_flags_t.from_int(1 << 9);
}
