/*
 * Runs one libtorrent session behind a process-wide singleton and keeps it in step with the stored
 * Torrent rows, which hold what the user chose. start brings each row back through restore, which
 * rebuilds the torrent from saved resume data or, lacking that, from its magnet link, then puts
 * the row's paused, first/last-piece and sequential flags on the handle; addTorrent stores a new
 * row first and goes through the same restore. User actions change the row, then the live handle
 * if the session holds one, and many then request resume data, which the alert listener writes
 * back as FastResume. Screens watch the event processors and pull snapshots through makeInfoList
 * and makeSessionStats.
 */
package engine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import app.feed.torrent.RepositoryProvider;
import app.format.AppHelper;

import in.valletor.torrent.core.model.AddTorrentParams;
import in.valletor.torrent.core.model.data.PeerInfo;
import in.valletor.torrent.core.model.data.Priority;
import in.valletor.torrent.core.model.data.SessionStats;
import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.core.model.data.entity.Torrent;
import in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo;
import in.valletor.torrent.core.model.session.TorrentSession;
import in.valletor.torrent.core.settings.SessionSettings;
import in.valletor.torrent.core.settings.SettingsRepository;
import in.valletor.torrent.core.storage.TorrentRepository;
import in.valletor.torrent.receiver.PowerReceiver;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.FastResume;
import model.TorrentState;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.libtorrent4j.AlertListener;
import org.libtorrent4j.AnnounceEntry;
import org.libtorrent4j.Sha1Hash;
import org.libtorrent4j.TorrentFlags;
import org.libtorrent4j.TorrentHandle;
import org.libtorrent4j.TorrentStatus;
import org.libtorrent4j.alerts.Alert;
import org.libtorrent4j.alerts.AlertType;
import org.libtorrent4j.alerts.SaveResumeDataAlert;

/**
 * The torrent engine: one libtorrent session whose torrents are kept in the TorrentRepository (their
 * resume data as their FastResume, saved when they change and when the engine stops), so they come
 * back as they were when the engine starts again. Starting it also starts TorrentService, which
 * shows it in the notification.
 */
public class TorrentManager {
    /**
     * Set once by getInstance under the class lock; volatile so that getInstance's unlocked first
     * check never sees a half-built manager.
     */
    static volatile TorrentManager instance;

    private final Context context;
    private final TorrentRepository repo;
    private final TorrentSession session;
    /**
     * Copy-on-write, so stop can walk the listeners while another thread adds or removes one,
     * without a ConcurrentModificationException.
     */
    private final List<TorrentEngineListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The value is always true and only the signal matters; a publish processor gives late
     * subscribers nothing from before, and toSerialized lets many threads call onNext at once.
     */
    private final FlowableProcessor<Boolean> stateEvents = PublishProcessor.<Boolean>create().toSerialized();
    final FlowableProcessor<String> removedEvents = PublishProcessor.<String>create().toSerialized();
    final FlowableProcessor<Throwable> errorEvents = PublishProcessor.<Throwable>create().toSerialized();
    /**
     * A behavior processor that starts at false, so a new subscriber gets the current busy flag at
     * once; it is true while start restores rows or addTorrents adds them.
     */
    final FlowableProcessor<Boolean> progressEvents = BehaviorProcessor.createDefault(false).toSerialized();
    /**
     * Written by setSearchQuery and read through getSearchQuery, possibly on another thread, hence
     * volatile.
     */
    private volatile String searchQuery;
    private final Disposable sessionSettingsChanges;
    /**
     * Registered in start and unregistered in stop, each only past its isRunning check, so the two
     * stay paired; unregistering a receiver that isn't registered throws IllegalArgumentException.
     */
    private final PowerReceiver powerReceiver = new PowerReceiver();

    /**
     * getInstance passes the application context, so the long-lived singleton keeps no activity
     * alive.
     */
    TorrentManager(Context context, TorrentRepository repo, SettingsRepository settings) {
        this.context = context;
        this.repo = repo;
        this.session = new TorrentSession(settings);
        // The stored session settings are in place before the first start.
        session.setSettings(settings.readSessionSettings(), false);
        // A session setting changed while the engine lives reaches its session.
        sessionSettingsChanges = settings.observeSettingsChanged().filter(settings::isSessionSetting)
                .subscribe(key -> session.setSettings(settings.readSessionSettings(), false));
        // types() names only SAVE_RESUME_DATA, so every resume data request on a handle ends up in
        // saveResumeData.
        session.addListener(new AlertListener() {
            @Override
            public int[] types() {
                return new int[]{AlertType.SAVE_RESUME_DATA.swig()};
            }

            @Override
            public void alert(Alert<?> alert) {
                saveResumeData((SaveResumeDataAlert) alert);
            }
        });
    }

    /** Keeps the resume data the session gave as the torrent's FastResume. */
    private void saveResumeData(SaveResumeDataAlert alert) {
        // The info hash in hex, the same form as Torrent.id and FastResume's id.
        String id = alert.handle().infoHash().toHex();
        // Resume data for a torrent no longer in the repository is dropped, so an alert arriving
        // after removeTorrents doesn't store a FastResume for it again.
        if (repo.getTorrentById(id) != null)
            repo.addFastResume(new FastResume(id, org.libtorrent4j.AddTorrentParams.writeResumeDataBuf(alert.params())));
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists.
     */
    public static TorrentManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TorrentManager.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new TorrentManager(app, RepositoryProvider.getTorrentRepository(app), RepositoryProvider.getSettingsRepository(app));
                }
            }
        }
        return instance;
    }

    /** Starts the session, brings back the stored torrents and starts TorrentService. */
    public void start() {
        // The lock keeps two concurrent calls from both starting the session and restoring twice;
        // the isRunning check makes later calls from startAll and addTorrents return at once.
        synchronized (this) {
            if (session.isRunning())
                return;
            session.start();
            progressEvents.onNext(true);
            for (Torrent torrent : repo.getAllTorrents())
                restore(torrent);
            progressEvents.onNext(false);
        }
        // The network and battery rules apply from the start, and battery or charger changes
        // reschedule the torrents while the engine runs.
        context.registerReceiver(powerReceiver, PowerReceiver.getFilter());
        // restore pauses only manually paused torrents; this pass also pauses the rest while a
        // network or battery rule fails.
        rescheduleTorrents();
        stateEvents.onNext(true);
        // From the background a service on newer Android must be started as a foreground service
        // and then call startForeground.
        ContextCompat.startForegroundService(context, new Intent().setClassName(context, "in.valletor.torrent.service.TorrentService"));
    }

    /**
     * Three cases: saved resume data rebuilds the torrent; with no resume data and no handle yet,
     * the magnet link is parsed; with no resume data but a handle already there, as addTorrent
     * leaves a .torrent file, nothing is added again. Any failure is stored as the row's error,
     * which makeInfo reports as ERROR, and goes out on errorEvents.
     */
    private void restore(Torrent torrent) {
        try {
            FastResume resume = repo.getFastResumeById(torrent.id);
            File dir = toFile(torrent.downloadPath);
            org.libtorrent4j.AddTorrentParams params = null;
            if (resume != null && resume.data != null)
                params = TorrentSession.readResumeData(resume.data);
            else if (session.find(Sha1Hash.parseHex(torrent.id)) == null)
                params = org.libtorrent4j.AddTorrentParams.parseMagnetUri(torrent.getMagnet());
            if (params != null) {
                // The row's download path wins over whatever path the resume data held.
                params.setSavePath(dir.getAbsolutePath());
                session.addTorrent(params);
            }
            TorrentHandle handle = session.find(Sha1Hash.parseHex(torrent.id));
            if (torrent.manuallyPaused)
                handle.pause();
            if (torrent.firstLastPiecePriority)
                applyFirstLastPiecePriority(handle, true);
            if (torrent.sequentialDownload)
                handle.setFlags(TorrentFlags.SEQUENTIAL_DOWNLOAD);
        } catch (Exception e) {
            torrent.error = e.getMessage();
            repo.updateTorrent(torrent);
            errorEvents.onNext(e);
        }
    }

    /** Stops the session; listeners hear onSessionStopped. */
    public void stop() {
        // Each torrent's resume data is requested before the session stops, so its FastResume
        // comes back current at the next start.
        synchronized (this) {
            if (!session.isRunning())
                return;
            for (TorrentHandle handle : session.torrents())
                handle.saveResumeData(TorrentHandle.SAVE_INFO_DICT);
            session.stop();
        }
        context.unregisterReceiver(powerReceiver);
        // The list reloads and, with no running session, shows every torrent as STOPPED or ERROR.
        stateEvents.onNext(true);
        for (TorrentEngineListener l : listeners)
            l.onSessionStopped();
    }

    public boolean isRunning() {
        return session.isRunning();
    }

    /** "Resume all": starts the engine and resumes every paused torrent. */
    public void startAll() {
        start();
        resumeAll();
    }

    /** Stops the engine and, with it, TorrentService. */
    public void stopEngine() {
        stop();
        // Sent with startService so the already running service receives the shutdown action.
        Intent intent = new Intent("in.valletor.torrent.services.TorrentService.ACTION_SHUTDOWN")
                .setClassName(context, "in.valletor.torrent.service.TorrentService");
        context.startService(intent);
    }

    /** Applies each torrent's paused flag again and has the list reload. */
    public void refreshEngine() {
        rescheduleTorrents();
    }

    /**
     * Applies each torrent's paused flag again; while a network rule (Wi-Fi only, VPN only) or a
     * battery rule does not hold, every torrent is paused.
     */
    public void rescheduleTorrents() {
        if (!isRunning())
            return;
        // Read once for the whole pass rather than once per torrent.
        boolean rulesHold = rulesHold();
        for (Torrent torrent : repo.getAllTorrents()) {
            TorrentHandle handle = session.find(Sha1Hash.parseHex(torrent.id));
            if (handle == null)
                continue;
            // A manual pause always wins; the rules decide only for torrents the user hasn't
            // paused, e.g. an unpaused torrent with Wi-Fi only set and no Wi-Fi is paused, and
            // resumes on a later pass once Wi-Fi is back.
            if (torrent.manuallyPaused || !rulesHold)
                handle.pause();
            else
                handle.resume();
        }
        stateEvents.onNext(true);
    }

    /** The network rules (Wi-Fi only, VPN only) and the battery rules all hold. */
    private boolean rulesHold() {
        return AppHelper.canResumeTorrents(context) && PowerReceiver.canRunTorrents(context);
    }

    public void addListener(TorrentEngineListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TorrentEngineListener listener) {
        listeners.remove(listener);
    }

    /** Adds each AddTorrentParams; with removeFile, a .torrent source file is deleted once tried, added or not. */
    public void addTorrents(List<AddTorrentParams> list, boolean removeFile) {
        // addTorrent needs a running session, so the engine is started first.
        start();
        progressEvents.onNext(true);
        for (AddTorrentParams params : list) {
            try {
                addTorrent(params);
            } catch (Exception e) {
                // A failing item goes to errorEvents and the loop goes on, so one bad or duplicate
                // file doesn't stop the rest.
                errorEvents.onNext(e);
            }
            // Only file-scheme sources are deleted, and whether or not adding them worked.
            if (removeFile && "file".equals(Uri.parse(params.source).getScheme()))
                new File(Uri.parse(params.source).getPath()).delete();
        }
        progressEvents.onNext(false);
        // An added torrent waits, too, while a rule does not hold.
        rescheduleTorrents();
        stateEvents.onNext(true);
    }

    /**
     * Stores the row, hands the torrent to the session and applies its file priorities; throws
     * when the torrent is already stored.
     */
    private void addTorrent(AddTorrentParams params) throws IOException {
        File dir = toFile(params.downloadPath);
        Torrent torrent;
        byte[] data = null;
        if (params.fromMagnet) {
            org.libtorrent4j.AddTorrentParams magnet = org.libtorrent4j.AddTorrentParams.parseMagnetUri(params.source);
            // Name fallback: the caller's name, then the name inside the magnet link, then the
            // info hash in hex, e.g. a magnet link with no name gives a torrent named by its 40
            // hex digits.
            String name = params.name != null ? params.name : !magnet.getName().isEmpty() ? magnet.getName() : magnet.getInfoHashes().getBest().toHex();
            torrent = new Torrent(magnet.getInfoHashes().getBest().toHex(), params.source, Uri.fromFile(dir), name,
                    params.addPaused, System.currentTimeMillis(), params.sequentialDownload, params.firstLastPiecePriority);
            // A magnet link carries no file list; it arrives later from peers.
            torrent.downloadingMetadata = true;
        } else {
            Uri uri = Uri.parse(params.source);
            // Read through the content resolver, so content and file Uris both work.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                data = IOUtils.toByteArray(in);
            }
            TorrentMetaInfo info = new TorrentMetaInfo(data);
            String name = params.name != null ? params.name : info.torrentName;
            torrent = new Torrent(info.sha1Hash, null, Uri.fromFile(dir), name, params.addPaused,
                    System.currentTimeMillis(), params.sequentialDownload, params.firstLastPiecePriority);
        }
        // Checked after the row is built, because the id comes from parsing the source; the
        // exception reaches addTorrents and errorEvents.
        if (repo.getTorrentById(torrent.id) != null)
            throw new IllegalStateException("torrent already added: " + torrent.name);
        repo.addTorrent(torrent);
        // A .torrent file is added here, before restore, so restore finds the handle and skips its
        // magnet branch.
        if (data != null) {
            org.libtorrent4j.AddTorrentParams add = new org.libtorrent4j.AddTorrentParams();
            add.setTorrentInfo(new org.libtorrent4j.TorrentInfo(data));
            add.setSavePath(dir.getAbsolutePath());
            session.addTorrent(add);
        }
        restore(torrent);
        TorrentHandle handle = session.find(Sha1Hash.parseHex(torrent.id));
        // For a magnet whose metadata hasn't arrived, torrentFile is null and the given priorities
        // are not applied.
        if (handle != null && params.filePriorities != null && handle.torrentFile() != null) {
            org.libtorrent4j.Priority[] priorities = new org.libtorrent4j.Priority[params.filePriorities.length];
            for (int i = 0; i < priorities.length; i++)
                priorities[i] = params.filePriorities[i] == Priority.IGNORE ? org.libtorrent4j.Priority.IGNORE
                        : org.libtorrent4j.Priority.DEFAULT;
            handle.prioritizeFiles(priorities);
        }
        // Saves resume data at once, so the new torrent has a FastResume for the next start.
        if (handle != null)
            handle.saveResumeData(TorrentHandle.SAVE_INFO_DICT);
    }

    /** Removes the torrents with these ids from the session and the repository; their files stay. */
    public void removeTorrents(List<String> ids) {
        for (String id : ids) {
            Torrent torrent = repo.getTorrentById(id);
            // With the engine stopped only the row goes; an id missing from both still emits on
            // removedEvents.
            TorrentHandle handle = isRunning() ? session.find(Sha1Hash.parseHex(id)) : null;
            if (handle != null)
                session.remove(handle);
            if (torrent != null)
                repo.deleteTorrent(torrent);
            removedEvents.onNext(id);
        }
        stateEvents.onNext(true);
    }

    /** The list's pause button: pauses each running torrent and resumes each paused one. */
    public void pauseTorrents(List<String> ids) {
        // Each torrent flips on its own flag, so a mixed selection swaps states rather than all
        // pausing.
        for (String id : ids) {
            Torrent torrent = repo.getTorrentById(id);
            if (torrent != null)
                setPaused(torrent, !torrent.manuallyPaused);
        }
        stateEvents.onNext(true);
    }

    public void pauseAll() {
        for (Torrent torrent : repo.getAllTorrents())
            setPaused(torrent, true);
        stateEvents.onNext(true);
    }

    public void resumeAll() {
        for (Torrent torrent : repo.getAllTorrents())
            setPaused(torrent, false);
        stateEvents.onNext(true);
    }

    private void setPaused(Torrent torrent, boolean paused) {
        // The row is updated even while the engine is stopped, so restore applies the choice at
        // the next start.
        torrent.manuallyPaused = paused;
        repo.updateTorrent(torrent);
        TorrentHandle handle = isRunning() ? session.find(Sha1Hash.parseHex(torrent.id)) : null;
        if (handle == null)
            return;
        // Resuming a torrent still leaves it paused while a rule fails; rescheduleTorrents resumes
        // it later.
        if (paused || !rulesHold())
            handle.pause();
        else
            handle.resume();
        handle.saveResumeData(TorrentHandle.SAVE_INFO_DICT);
    }

    public void addTrackers(String id, List<String> urls) {
        // Tracker changes reach only a live handle; they last through the resume data saved after
        // them.
        TorrentHandle handle = findHandle(id);
        if (handle == null)
            return;
        for (String url : urls)
            handle.addTracker(new AnnounceEntry(url));
        handle.saveResumeData(TorrentHandle.SAVE_INFO_DICT);
    }

    public void setTrackers(String id, List<String> urls) {
        TorrentHandle handle = findHandle(id);
        if (handle == null)
            return;
        List<AnnounceEntry> entries = new ArrayList<>();
        for (String url : urls)
            entries.add(new AnnounceEntry(url));
        handle.replaceTrackers(entries);
        handle.saveResumeData(TorrentHandle.SAVE_INFO_DICT);
    }

    /** Null for a torrent the running session doesn't hold, or an id that isn't an info hash. */
    private TorrentHandle findHandle(String id) {
        try {
            return isRunning() ? session.find(Sha1Hash.parseHex(id)) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void setFirstLastPiecePriority(String id, boolean enabled) {
        Torrent torrent = repo.getTorrentById(id);
        if (torrent == null)
            return;
        // Stored even without a live handle; restore applies it at the next start.
        torrent.firstLastPiecePriority = enabled;
        repo.updateTorrent(torrent);
        TorrentHandle handle = findHandle(id);
        if (handle != null)
            applyFirstLastPiecePriority(handle, enabled);
    }

    /** Gives the first and last piece of each file top priority (or back the default). */
    private static void applyFirstLastPiecePriority(TorrentHandle handle, boolean enabled) {
        org.libtorrent4j.TorrentInfo ti = handle.torrentFile();
        // Without metadata there are no files or pieces to prioritize.
        if (ti == null)
            return;
        org.libtorrent4j.Priority p = enabled ? org.libtorrent4j.Priority.TOP_PRIORITY : org.libtorrent4j.Priority.DEFAULT;
        for (int f = 0; f < ti.numFiles(); f++) {
            // Piece indexes come from byte offsets: with 16384-byte pieces, a file at offset 20000
            // of size 50000 gets piece 20000/16384 = 1 first and (20000+50000-1)/16384 = 4 last.
            long offset = ti.files().fileOffset(f), size = ti.files().fileSize(f);
            // A file of size zero has no last byte; offset+size-1 would fall before its start.
            if (size == 0)
                continue;
            handle.piecePriority((int) (offset / ti.pieceLength()), p);
            handle.piecePriority((int) ((offset + size - 1) / ti.pieceLength()), p);
        }
    }

    /** Removes the torrents; withFiles also deletes what they downloaded. */
    public void deleteTorrents(List<String> ids, boolean withFiles) {
        // dataName reads the live handle, which removeTorrents takes away, so the paths are
        // gathered first and deleted only after the session has let go of the torrents.
        List<File> data = new ArrayList<>();
        for (String id : ids) {
            Torrent torrent = repo.getTorrentById(id);
            if (withFiles && torrent != null) {
                String name = dataName(torrent);
                if (name != null)
                    data.add(new File(toFile(torrent.downloadPath), name));
            }
        }
        removeTorrents(ids);
        for (File file : data)
            FileUtils.deleteQuietly(file);
    }

    /** The name the torrent's data has in its download directory, or null when it isn't known. */
    private String dataName(Torrent torrent) {
        // TorrentInfo.name() is the file name for a single-file torrent and the top directory for
        // several files; with the engine stopped, the name is read from the saved resume data
        // instead.
        TorrentHandle handle = findHandle(torrent.id);
        org.libtorrent4j.TorrentInfo ti = handle == null ? null : handle.torrentFile();
        if (ti != null)
            return ti.name();
        try {
            FastResume resume = repo.getFastResumeById(torrent.id);
            if (resume != null && resume.data != null) {
                String name = TorrentSession.readResumeData(resume.data).getName();
                if (name != null && !name.isEmpty())
                    return name;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public void setTorrentName(String id, String name) {
        Torrent torrent = repo.getTorrentById(id);
        if (torrent == null)
            return;
        // Only the stored name changes; the session and the files on disk keep theirs.
        torrent.name = name;
        repo.updateTorrent(torrent);
        stateEvents.onNext(true);
    }

    public void setSequentialDownload(String id, boolean enabled) {
        Torrent torrent = repo.getTorrentById(id);
        if (torrent == null)
            return;
        // Stored even without a live handle; restore sets the flag at the next start.
        torrent.sequentialDownload = enabled;
        repo.updateTorrent(torrent);
        TorrentHandle handle = findHandle(id);
        if (handle == null)
            return;
        if (enabled)
            handle.setFlags(TorrentFlags.SEQUENTIAL_DOWNLOAD);
        else
            handle.unsetFlags(TorrentFlags.SEQUENTIAL_DOWNLOAD);
    }

    public void prioritizeFiles(String id, Priority[] priorities) {
        TorrentHandle handle = findHandle(id);
        if (handle == null)
            return;
        org.libtorrent4j.Priority[] p = new org.libtorrent4j.Priority[priorities.length];
        // Maps IGNORE and TOP_PRIORITY across and every other value to DEFAULT; the array lines up
        // with the torrent's files by index.
        for (int i = 0; i < p.length; i++)
            p[i] = priorities[i] == Priority.IGNORE ? org.libtorrent4j.Priority.IGNORE
                    : priorities[i] == Priority.TOP_PRIORITY ? org.libtorrent4j.Priority.TOP_PRIORITY : org.libtorrent4j.Priority.DEFAULT;
        handle.prioritizeFiles(p);
        handle.saveResumeData(TorrentHandle.SAVE_INFO_DICT);
    }

    /** Which pieces are done; empty while the torrent isn't in the running session. */
    public boolean[] getPieces(String id) {
        TorrentHandle handle = findHandle(id);
        org.libtorrent4j.TorrentInfo ti = handle == null ? null : handle.torrentFile();
        // Length 0 when there is no handle or no metadata yet, so the loop never touches a null
        // handle; a torrent of 1200 pieces gives 1200 flags.
        boolean[] pieces = new boolean[ti == null ? 0 : ti.numPieces()];
        for (int i = 0; i < pieces.length; i++)
            pieces[i] = handle.havePiece(i);
        return pieces;
    }

    public List<String> getTrackers(String id) {
        List<String> urls = new ArrayList<>();
        TorrentHandle handle = findHandle(id);
        if (handle != null)
            for (AnnounceEntry entry : handle.trackers())
                urls.add(entry.url());
        return urls;
    }

    public List<PeerInfo> getPeers(String id) {
        List<PeerInfo> peers = new ArrayList<>();
        TorrentHandle handle = findHandle(id);
        if (handle != null)
            for (org.libtorrent4j.PeerInfo p : handle.peerInfo())
                peers.add(new PeerInfo(p.ip(), p.client(), p.totalDownload(), p.totalUpload(), 0,
                        0, 0, (int) (p.progress() * 100), p.downSpeed(), p.upSpeed()));
        return peers;
    }

    /** Limits in bytes per second; 0 is none. */
    public int getDownloadSpeedLimit(String id) {
        TorrentHandle handle = findHandle(id);
        // A torrent not in the session reads as 0, the same as no limit.
        return handle == null ? 0 : handle.getDownloadLimit();
    }

    public int getUploadSpeedLimit(String id) {
        TorrentHandle handle = findHandle(id);
        return handle == null ? 0 : handle.getUploadLimit();
    }

    public void setDownloadSpeedLimit(String id, int limit) {
        TorrentHandle handle = findHandle(id);
        if (handle == null)
            return;
        handle.setDownloadLimit(limit);
        handle.saveResumeData(TorrentHandle.SAVE_INFO_DICT);
    }

    public void setUploadSpeedLimit(String id, int limit) {
        TorrentHandle handle = findHandle(id);
        if (handle == null)
            return;
        handle.setUploadLimit(limit);
        handle.saveResumeData(TorrentHandle.SAVE_INFO_DICT);
    }

    /** The running session, or null when the engine is stopped. */
    public TorrentSession obtainSession(Context context) {
        return isRunning() ? session : null;
    }

    /** Emits true whenever torrents are added, removed, paused or resumed, or the engine starts or stops. */
    public Flowable<Boolean> stateStream() {
        // Callers get the processor itself, typed as a Flowable so only this class emits.
        return stateEvents;
    }

    public void setSearchQuery(String query) {
        searchQuery = query;
        // The list re-filters with the new query.
        stateEvents.onNext(true);
    }

    public void clearFilters() {
        setSearchQuery(null);
    }

    String getSearchQuery() {
        return searchQuery;
    }

    /** One TorrentInfo per stored torrent, in the order they were added. */
    List<TorrentInfo> makeInfoList() {
        List<TorrentInfo> list = new ArrayList<>();
        for (Torrent torrent : repo.getAllTorrents())
            list.add(makeInfo(torrent));
        return list;
    }

    private TorrentInfo makeInfo(Torrent torrent) {
        TorrentInfo info = new TorrentInfo();
        info.torrentId = torrent.id;
        info.name = torrent.name;
        info.dateAdded = torrent.dateAdded;
        info.error = torrent.error;
        // Long.MAX_VALUE stands for an unknown time; it stays for stopped torrents and for a speed
        // of zero.
        info.eta = info.ETA = Long.MAX_VALUE;
        TorrentHandle handle = isRunning() ? session.find(Sha1Hash.parseHex(torrent.id)) : null;
        if (handle == null) {
            info.stateCode = torrent.error != null ? TorrentState.ERROR : TorrentState.STOPPED;
            info.filePriorities = new Priority[0];
            return info;
        }
        TorrentStatus status = handle.status();
        info.progress = (int) (status.progress() * 100);
        info.receivedBytes = status.totalWantedDone();
        info.totalBytes = status.totalWanted();
        info.uploadedBytes = status.allTimeUpload();
        info.downloadSpeed = status.downloadPayloadRate();
        info.uploadSpeed = status.uploadPayloadRate();
        if (info.downloadSpeed > 0)
            info.eta = info.ETA = (info.totalBytes - info.receivedBytes) / info.downloadSpeed;
        org.libtorrent4j.Priority[] priorities = handle.filePriorities();
        info.filePriorities = new Priority[priorities.length];
        for (int i = 0; i < priorities.length; i++)
            info.filePriorities[i] = priorities[i] == org.libtorrent4j.Priority.IGNORE ? Priority.IGNORE
                    : priorities[i] == org.libtorrent4j.Priority.TOP_PRIORITY ? Priority.TOP_PRIORITY : Priority.DEFAULT;
        // The paused flag wins over the session's state, so a paused seeding torrent shows PAUSED.
        info.stateCode = status.flags().and_(TorrentFlags.PAUSED).non_zero() ? TorrentState.PAUSED : toState(status.state());
        return info;
    }

    private static TorrentState toState(TorrentStatus.State state) {
        // Any state not named below is shown as DOWNLOADING.
        switch (state) {
            case CHECKING_FILES:
                return TorrentState.CHECKING;
            case DOWNLOADING_METADATA:
                return TorrentState.DOWNLOADING_METADATA;
            case FINISHED:
                return TorrentState.FINISHED;
            case SEEDING:
                return TorrentState.SEEDING;
            default:
                return TorrentState.DOWNLOADING;
        }
    }

    SessionStats makeSessionStats() {
        // Peers summed over every torrent in the session; 0 while the engine is stopped.
        int peers = 0;
        if (isRunning())
            for (TorrentHandle handle : session.torrents())
                peers += handle.status().numPeers();
        return new SessionStats(peers);
    }

    /**
     * A null Uri, or one without a path, means the public Downloads directory.
     */
    private static File toFile(Uri downloadPath) {
        if (downloadPath != null && downloadPath.getPath() != null)
            return new File(downloadPath.getPath());
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }
}
