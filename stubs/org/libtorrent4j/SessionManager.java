// Stand-in for libtorrent4j's SessionManager (its natives aren't served): a session that holds torrents
// and their state. It has no network and no peers: torrents are checked against the disk, never fetched.
// Alerts (only SaveResumeDataAlert here) reach the listeners at once, on the thread that caused them.
package org.libtorrent4j;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.libtorrent4j.alerts.Alert;

public class SessionManager {
    private final Map<Sha1Hash, TorrentHandle> torrents = new LinkedHashMap<>();
    private SettingsPack settings = new SettingsPack();
    private boolean running;
    private final List<AlertListener> listeners = new CopyOnWriteArrayList<>();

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
            h = new TorrentHandle(this, ti.infoHash(), ti, ti.name(), saveDir, ti.trackers());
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
        torrents.put(p.getInfoHash(), new TorrentHandle(this, p.getInfoHash(), null, p.getName(), saveDir, trackers));
    }

    /**
     * Adds a torrent (once) from its params, such as resume data read back (swig's add_torrent in
     * libtorrent4j): its trackers, file priorities, limits and paused state as they were.
     */
    public void download(AddTorrentParams params) {
        TorrentInfo ti = params.getTorrentInfo();
        Sha1Hash infoHash = ti != null ? ti.infoHash() : params.getInfoHash();
        List<AnnounceEntry> trackers = new ArrayList<>();
        for (String url : params.getTrackers()) trackers.add(new AnnounceEntry(url));
        TorrentHandle h;
        synchronized (this) {
            requireRunning();
            if (torrents.containsKey(infoHash)) return;
            h = new TorrentHandle(this, infoHash, ti, params.getName(), new File(params.savePath), trackers);
            torrents.put(infoHash, h);
        }
        if (params.filePriorities != null && ti != null && params.filePriorities.length == ti.numFiles())
            h.prioritizeFiles(params.filePriorities);
        h.setUploadLimit(params.uploadLimit);
        h.setDownloadLimit(params.downloadLimit);
        if (params.paused) h.pause();
        h.forceRecheck();
    }

    public void addListener(AlertListener listener) {
        listeners.add(listener);
    }

    void post(Alert<?> alert) {
        for (AlertListener l : listeners) {
            int[] types = l.types();
            boolean wanted = types == null;
            for (int i = 0; types != null && i < types.length; i++) wanted |= types[i] == alert.type().swig();
            if (wanted) l.alert(alert);
        }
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
