// Stand-in for libtorrent4j's SessionManager (its natives aren't served): a session that holds torrents
// and their state. It has no network and no peers: torrents are checked against the disk, never fetched.
package org.libtorrent4j;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SessionManager {
    private final Map<Sha1Hash, TorrentHandle> torrents = new LinkedHashMap<>();
    private SettingsPack settings = new SettingsPack();
    private boolean running;

    public synchronized void start() {
        running = true;
    }

    public synchronized void stop() {
        running = false;
        for (TorrentHandle h : torrents.values()) h.invalidate();
        torrents.clear();
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public synchronized void applySettings(SettingsPack pack) {
        settings = pack;
    }

    /** Adds the torrent (once) and checks its files in saveDir. */
    public void download(TorrentInfo ti, File saveDir) {
        TorrentHandle h;
        synchronized (this) {
            requireRunning();
            if (torrents.containsKey(ti.infoHash())) return;
            h = new TorrentHandle(ti.infoHash(), ti, ti.name(), saveDir, ti.trackers());
            torrents.put(ti.infoHash(), h);
        }
        h.forceRecheck();
    }

    /** Adds a magnet link (once); its metadata never arrives here. */
    public synchronized void download(String magnetUri, File saveDir) {
        requireRunning();
        AddTorrentParams p = AddTorrentParams.parseMagnetUri(magnetUri);
        if (torrents.containsKey(p.getInfoHash())) return;
        List<AnnounceEntry> trackers = new ArrayList<>();
        for (String url : p.getTrackers()) trackers.add(new AnnounceEntry(url));
        torrents.put(p.getInfoHash(), new TorrentHandle(p.getInfoHash(), null, p.getName(), saveDir, trackers));
    }

    private void requireRunning() {
        if (!running) throw new IllegalStateException("session is not running");
    }

    /** Null when the session has no such torrent. */
    public synchronized TorrentHandle find(Sha1Hash infoHash) {
        return torrents.get(infoHash);
    }

    public synchronized List<TorrentHandle> torrents() {
        return new ArrayList<>(torrents.values());
    }

    public synchronized void remove(TorrentHandle handle) {
        if (torrents.remove(handle.infoHash()) != null) handle.invalidate();
    }
}
