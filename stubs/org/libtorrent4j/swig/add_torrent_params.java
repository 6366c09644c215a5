// Stand-in for libtorrent4j's swig add_torrent_params (its natives aren't served): what a torrent is added
// with, kept here as plain fields (the stand-in's own, where libtorrent4j has native accessors);
// AddTorrentParams wraps it.
package org.libtorrent4j.swig;

import java.util.ArrayList;
import java.util.List;

import org.libtorrent4j.Priority;
import org.libtorrent4j.Sha1Hash;
import org.libtorrent4j.TorrentInfo;

public class add_torrent_params {
    /** Null until known; a torrent with its TorrentInfo takes that one's. */
    public Sha1Hash info_hash;
    public String name = "";
    public final List<String> trackers = new ArrayList<>();
    /** Null for a magnet link whose metadata hasn't come. */
    public TorrentInfo ti;
    public String save_path;
    public Priority[] file_priorities;
    public int upload_limit, download_limit;
    public boolean paused;
}
