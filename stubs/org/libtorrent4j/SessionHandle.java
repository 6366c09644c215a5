// Stand-in for libtorrent4j's SessionHandle (its natives aren't served): direct calls on the session
// that SessionManager.swig gives, here the stand-in's SessionManager.
package org.libtorrent4j;

import java.util.List;

import org.libtorrent4j.swig.session_handle;

public final class SessionHandle {
    private final SessionManager session;

    public SessionHandle(session_handle h) {
        session = ((SessionManager.Native) h).manager;
    }

    /**
     * libtorrent's add_torrent: adds the torrent at once and gives its handle (the one in the session
     * already for an info hash it holds).
     */
    public TorrentHandle addTorrent(AddTorrentParams params, ErrorCode ec) {
        return session.add(params.swig());
    }

    public List<TorrentHandle> torrents() {
        return session.torrents();
    }
}
