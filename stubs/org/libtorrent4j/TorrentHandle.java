// Stand-in for libtorrent4j's TorrentHandle (its natives aren't served): one torrent in the session. It
// keeps the torrent's state (paused, sequential, priorities, trackers, limits), hands it out as resume data and checks
// the files already on disk against the piece hashes; nothing is downloaded, and a magnet's metadata
// never arrives.
package org.libtorrent4j;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.libtorrent4j.alerts.SaveResumeDataAlert;
import org.libtorrent4j.swig.add_torrent_params;
import org.libtorrent4j.swig.resume_data_flags_t;
import org.libtorrent4j.swig.torrent_flags_t;

public final class TorrentHandle {
    public static final resume_data_flags_t SAVE_INFO_DICT = resume_data_flags_t.from_int(1 << 1);

    private final SessionManager session;
    private final Sha1Hash infoHash;
    private final TorrentInfo ti;
    private final String name;
    private final File saveDir;
    private final List<AnnounceEntry> trackers = new ArrayList<>();
    private boolean paused, checking, sequential;
    private boolean[] have = new boolean[0];
    private Priority[] filePriorities = new Priority[0];
    private Priority[] piecePriorities = new Priority[0];
    private int downloadLimit, uploadLimit;

    TorrentHandle(SessionManager session, Sha1Hash infoHash, TorrentInfo ti, String name, File saveDir, List<AnnounceEntry> trackers) {
        this.session = session;
        this.infoHash = infoHash;
        this.ti = ti;
        this.name = name;
        this.saveDir = saveDir;
        this.trackers.addAll(trackers);
        checking = ti != null; // a torrent with its metadata starts by checking the files on disk
        if (ti != null) {
            have = new boolean[ti.numPieces()];
            filePriorities = new Priority[ti.numFiles()];
            Arrays.fill(filePriorities, Priority.DEFAULT);
            piecePriorities = new Priority[ti.numPieces()];
            Arrays.fill(piecePriorities, Priority.DEFAULT);
        }
    }

    public Sha1Hash infoHash() {
        return infoHash;
    }

    /** Null while the metadata is missing (a magnet link). */
    public TorrentInfo torrentFile() {
        return ti;
    }

    public String getName() {
        return name;
    }

    /**
     * Posts a SaveResumeDataAlert with this torrent's resume data to the session's listeners; the info
     * dictionary only with SAVE_INFO_DICT.
     */
    public void saveResumeData(resume_data_flags_t flags) {
        add_torrent_params p = new add_torrent_params();
        synchronized (this) {
            p.info_hash = infoHash;
            p.name = name;
            p.ti = flags.and_(SAVE_INFO_DICT).non_zero() ? ti : null;
            p.save_path = saveDir.getAbsolutePath();
            for (AnnounceEntry a : trackers) p.trackers.add(a.url());
            p.file_priorities = ti != null ? filePriorities.clone() : null;
            p.upload_limit = uploadLimit;
            p.download_limit = downloadLimit;
            p.paused = paused;
        }
        session.post(new SaveResumeDataAlert(this, new AddTorrentParams(p)));
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
    }

    /** Of the flags, only SEQUENTIAL_DOWNLOAD is kept (pause and resume set PAUSED). */
    public synchronized void setFlags(torrent_flags_t flags) {
        if (flags.and_(TorrentFlags.SEQUENTIAL_DOWNLOAD).non_zero())
            sequential = true;
    }

    public synchronized void unsetFlags(torrent_flags_t flags) {
        if (flags.and_(TorrentFlags.SEQUENTIAL_DOWNLOAD).non_zero())
            sequential = false;
    }

    public synchronized void addTracker(AnnounceEntry entry) {
        for (AnnounceEntry a : trackers) if (a.url().equals(entry.url())) return;
        trackers.add(entry);
    }

    public synchronized void replaceTrackers(List<AnnounceEntry> entries) {
        trackers.clear();
        trackers.addAll(entries);
    }

    public synchronized List<AnnounceEntry> trackers() {
        return new ArrayList<>(trackers);
    }

    /** Whether the piece is on disk (after forceRecheck). */
    public synchronized boolean havePiece(int index) {
        return have[index];
    }

    /** No peers connect to this stand-in. */
    public List<PeerInfo> peerInfo() {
        return new ArrayList<>();
    }

    public synchronized int getDownloadLimit() {
        return downloadLimit;
    }

    public synchronized void setDownloadLimit(int limit) {
        downloadLimit = limit;
    }

    public synchronized int getUploadLimit() {
        return uploadLimit;
    }

    public synchronized void setUploadLimit(int limit) {
        uploadLimit = limit;
    }

    public synchronized Priority[] filePriorities() {
        return filePriorities.clone();
    }

    public synchronized void prioritizeFiles(Priority[] priorities) {
        if (priorities.length != filePriorities.length) throw new IllegalArgumentException("one priority per file");
        filePriorities = priorities.clone();
    }

    public synchronized void piecePriority(int index, Priority priority) {
        piecePriorities[index] = priority;
    }

    /** Reads each piece from the save folder and keeps those whose hashes (SHA-1, v2's merkle tree) match. */
    public void forceRecheck() {
        if (ti == null) return;
        synchronized (this) {
            checking = true;
        }
        boolean[] found = new boolean[ti.numPieces()];
        FileStorage fs = ti.files();
        byte[] buf = new byte[ti.pieceLength()];
        for (int p = 0; p < found.length; p++) {
            int size = ti.pieceSize(p);
            long start = (long) p * ti.pieceLength();
            found[p] = read(fs, start, buf, size) && ti.checkPiece(p, buf, size);
        }
        synchronized (this) {
            have = found;
            checking = false;
        }
    }

    /** Fills buf with size bytes from the files at torrent offset start, gaps (pads) as zeros; false when a file is missing. */
    private boolean read(FileStorage fs, long start, byte[] buf, int size) {
        Arrays.fill(buf, 0, size, (byte) 0);
        for (int f = 0; f < fs.numFiles(); f++) {
            long fileStart = fs.fileOffset(f), fileEnd = fileStart + fs.fileSize(f);
            long from = Math.max(start, fileStart), to = Math.min(start + size, fileEnd);
            if (from >= to) continue;
            File file = new File(saveDir, fs.filePath(f));
            if (file.length() != fs.fileSize(f)) return false;
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                raf.seek(from - fileStart);
                raf.readFully(buf, (int) (from - start), (int) (to - from));
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    public synchronized TorrentStatus status() {
        if (ti == null)
            return new TorrentStatus(TorrentStatus.State.DOWNLOADING_METADATA, paused, sequential, 0, 0, 0);
        long wanted = 0, wantedDone = 0;
        int count = 0;
        FileStorage fs = ti.files();
        for (int p = 0; p < have.length; p++) {
            long start = (long) p * ti.pieceLength(), end = start + ti.pieceSize(p);
            for (int f = 0; f < fs.numFiles(); f++) {
                long fStart = fs.fileOffset(f), fEnd = fStart + fs.fileSize(f);
                long bytes = Math.min(end, fEnd) - Math.max(start, fStart); // pads count for nothing
                if (bytes > 0 && filePriorities[f] != Priority.IGNORE) {
                    wanted += bytes;
                    if (have[p]) wantedDone += bytes;
                }
            }
            if (have[p])
                count++;
        }
        TorrentStatus.State state = checking ? TorrentStatus.State.CHECKING_FILES
                : count == have.length ? TorrentStatus.State.SEEDING
                : wantedDone == wanted ? TorrentStatus.State.FINISHED
                : TorrentStatus.State.DOWNLOADING;
        return new TorrentStatus(state, paused, sequential, wanted, wantedDone, count);
    }
}
