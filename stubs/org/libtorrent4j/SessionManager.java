// Stand-in for libtorrent4j's SessionManager (its natives aren't served): a session that holds torrents
// and their state. It has no network and no peers: torrents are checked against the disk, never fetched.
// Torrents are added through the SessionHandle on swig(); alerts (only SaveResumeDataAlert here) reach
// the listeners at once, on the thread that caused them.
package org.libtorrent4j;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.libtorrent4j.alerts.Alert;
import org.libtorrent4j.swig.add_torrent_params;
import org.libtorrent4j.swig.session;

public class SessionManager {
    private final Map<Sha1Hash, TorrentHandle> torrents = new LinkedHashMap<>();
    private final Native swig = new Native(this);
    private SettingsPack settings = new SettingsPack();
    private boolean running;
    private final List<AlertListener> listeners = new CopyOnWriteArrayList<>();

    /** The native session, which SessionHandle takes. */
    static final class Native extends session {
        final SessionManager manager;

        Native(SessionManager manager) {
            this.manager = manager;
        }
    }

    public synchronized void start() {
        running = true;
    }

    public synchronized void stop() {
        running = false;
        torrents.clear();
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public session swig() {
        return swig;
    }

    public synchronized void applySettings(SettingsPack pack) {
        settings = pack;
    }

    /**
     * Adds a torrent (once) with its trackers, file priorities, limits and paused state, and checks
     * its files in the save path; a magnet link's metadata never arrives here.
     */
    TorrentHandle add(add_torrent_params p) {
        Sha1Hash infoHash = p.ti != null ? p.ti.infoHash() : p.info_hash;
        List<AnnounceEntry> trackers = new ArrayList<>();
        if (p.ti != null) trackers.addAll(p.ti.trackers());
        for (String url : p.trackers) trackers.add(new AnnounceEntry(url));
        TorrentHandle h;
        synchronized (this) {
            if (!running) throw new IllegalStateException("session is not running");
            if (torrents.containsKey(infoHash)) return torrents.get(infoHash);
            h = new TorrentHandle(this, infoHash, p.ti, p.ti != null ? p.ti.name() : p.name, new File(p.save_path), trackers);
            torrents.put(infoHash, h);
        }
        if (p.file_priorities != null && p.ti != null && p.file_priorities.length == p.ti.numFiles())
            h.prioritizeFiles(p.file_priorities);
        h.setUploadLimit(p.upload_limit);
        h.setDownloadLimit(p.download_limit);
        if (p.paused) h.pause();
        h.forceRecheck();
        return h;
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

    /** Null when the session has no such torrent. */
    public synchronized TorrentHandle find(Sha1Hash infoHash) {
        return torrents.get(infoHash);
    }

    synchronized List<TorrentHandle> torrents() {
        return new ArrayList<>(torrents.values());
    }

    public synchronized void remove(TorrentHandle handle) {
        torrents.remove(handle.infoHash());
    }
}
