/*
 * Keeps one torrent for the detail screen. setTorrentId loads the stored entity and its metadata
 * from the repository, fills info and mutableParams, and subscribes to the info provider. Every
 * emission, and every refresh after an action, runs update, which finds this torrent and pushes
 * pieces, trackers, peers and the derived file list into BehaviorProcessors that the pages
 * observe. Changes to mutableParams are forwarded to the engine; the other public methods send one
 * change to TorrentManager and mostly refresh at once.
 */
package in.valletor.torrent.ui.detailtorrent;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.lifecycle.AndroidViewModel;

import app.feed.torrent.RepositoryProvider;

import engine.TorrentInfoProvider;
import engine.TorrentManager;

import in.valletor.torrent.BR;
import in.valletor.torrent.core.model.data.AdvancedTorrentInfo;
import in.valletor.torrent.core.model.data.PeerInfo;
import in.valletor.torrent.core.model.data.Priority;
import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.core.model.data.entity.Torrent;
import in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo;
import in.valletor.torrent.core.model.session.TorrentSession;
import in.valletor.torrent.core.storage.TorrentRepository;
import in.valletor.torrent.ui.detailtorrent.pages.files.TorrentContentFileItem;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.FastResume;

import torrentfiles.FilePriority;
import torrentfiles.TorrentFileInfo;

/**
 * The detail screen's state, shared by the fragment and its pages: one torrent, read again from
 * the engine each time the info provider emits, and the changes the pages make to it.
 */
public class DetailTorrentViewModel extends AndroidViewModel {
    /**
     * Values the pages show; update replaces its torrent, live info and advanced info.
     */
    public final TorrentDetailsInfo info = new TorrentDetailsInfo();
    /**
     * User-editable values; each change reaches applyParam through the callback set in the
     * constructor.
     */
    public final TorrentDetailsMutableParams mutableParams = new TorrentDetailsMutableParams();

    private final TorrentManager engine;
    private final TorrentInfoProvider infoProvider;
    private final TorrentRepository repo;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * BehaviorProcessors keep their latest value, so a page that subscribes after an update still
     * gets the current list at once.
     */
    private final BehaviorProcessor<List<TorrentContentFileItem>> files = BehaviorProcessor.create();
    private final BehaviorProcessor<List<String>> trackers = BehaviorProcessor.create();
    private final BehaviorProcessor<List<PeerInfo>> peers = BehaviorProcessor.create();
    private final BehaviorProcessor<boolean[]> pieces = BehaviorProcessor.create();
    /**
     * Metadata read from fast-resume data; null when none is stored, and then the file list stays
     * empty.
     */
    private org.libtorrent4j.TorrentInfo torrentFile;
    private String torrentId;

    public DetailTorrentViewModel(@NonNull Application application) {
        super(application);
        engine = TorrentManager.getInstance(application);
        infoProvider = TorrentInfoProvider.getInstance(application);
        repo = RepositoryProvider.getTorrentRepository(application);
        mutableParams.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs for every change, including those setTorrentId makes while loading;
                // applyParam only acts on the two piece-order flags, and only when they differ
                // from the stored torrent.
                applyParam(propertyId);
            }
        });
    }

    public String getTorrentId() {
        return torrentId;
    }

    /** Loads the torrent with this id and follows it while the screen lives. */
    public void setTorrentId(String id) {
        // Null or the current id is ignored, so setting the same id again keeps the running
        // subscription.
        if (id == null || id.equals(torrentId))
            return;
        torrentId = id;
        // Earlier subscriptions end first, so an id with no stored torrent leaves nothing still
        // following the old one.
        disposables.clear();
        Torrent torrent = repo.getTorrentById(id);
        if (torrent == null)
            return;
        FastResume resume = repo.getFastResumeById(id);
        torrentFile = resume != null && resume.data != null
                ? TorrentSession.readResumeData(resume.data).getTorrentInfo() : null;
        if (torrentFile != null) {
            info.setMetaInfo(new TorrentMetaInfo(torrentFile));
        } else {
            // Without resume data the metadata has only the torrent's name and id.
            info.setMetaInfo(new TorrentMetaInfo(torrent.name, torrent.id));
        }
        info.setTorrent(torrent);
        mutableParams.setName(torrent.name);
        mutableParams.setSequentialDownload(torrent.sequentialDownload);
        mutableParams.setFirstLastPiecePriority(torrent.firstLastPiecePriority);
        File dir = torrent.downloadPath != null && torrent.downloadPath.getPath() != null
                ? new File(torrent.downloadPath.getPath()) : null;
        info.setDirName(dir != null ? dir.getAbsolutePath() : null);
        // Free space is set only for a folder that exists.
        if (dir != null && dir.exists())
            info.setStorageFreeSpace(dir.getUsableSpace());
        // Updates arrive on the main thread; an error from the provider is dropped and ends the
        // subscription.
        disposables.add(infoProvider.observeInfoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::update, e -> { }));
    }

    /** Reads the torrent's state from the engine again (the info provider does this every second). */
    public void refresh() {
        // blockingGet waits on the calling thread for the current list before updating.
        update(infoProvider.getInfoListSingle().blockingGet());
    }

    private void update(List<TorrentInfo> list) {
        TorrentInfo torrentInfo = null;
        for (TorrentInfo i : list)
            if (i.torrentId.equals(torrentId))
                torrentInfo = i;
        if (torrentInfo == null)
            return;
        info.setTorrent(repo.getTorrentById(torrentId));
        info.setTorrentInfo(torrentInfo);
        // The piece map is read once and used for the pieces page, the advanced counts and the
        // file progress, so all three agree.
        boolean[] have = engine.getPieces(torrentId);
        pieces.onNext(have);
        trackers.onNext(engine.getTrackers(torrentId));
        List<PeerInfo> peerList = engine.getPeers(torrentId);
        peers.onNext(peerList);
        info.setAdvancedInfo(makeAdvancedInfo(torrentInfo, have, peerList));
        files.onNext(makeFileList(torrentInfo, have));
    }

    private AdvancedTorrentInfo makeAdvancedInfo(TorrentInfo torrentInfo, boolean[] have, List<PeerInfo> peerList) {
        AdvancedTorrentInfo advanced = new AdvancedTorrentInfo();
        for (boolean b : have)
            if (b)
                advanced.downloadedPieces++;
        for (PeerInfo peer : peerList) {
            // Only a peer whose progress is exactly 100 counts as a seed, e.g. peers at 100, 40
            // and 100 give 2 seeds, 1 leecher and 3 peers.
            if (peer.progress == 100)
                advanced.seeds++;
            else
                advanced.leechers++;
        }
        advanced.peers = advanced.totalPeers = peerList.size();
        advanced.totalSeeds = advanced.seeds;
        advanced.totalLeechers = advanced.leechers;
        // Uploaded over received bytes, e.g. 300 over 200 gives 1.5; nothing received gives 0
        // instead of dividing by zero.
        advanced.shareRatio = torrentInfo.receivedBytes == 0 ? 0 : (double) torrentInfo.uploadedBytes / torrentInfo.receivedBytes;
        // Share of pieces held, e.g. 5 of 20 gives 0.25; an empty piece map gives 0.
        advanced.availability = have.length == 0 ? 0 : (double) advanced.downloadedPieces / have.length;
        return advanced;
    }

    /** One item per file, its bytes done counted from the pieces held that fall within it. */
    private List<TorrentContentFileItem> makeFileList(TorrentInfo torrentInfo, boolean[] have) {
        List<TorrentContentFileItem> list = new ArrayList<>();
        if (torrentFile == null)
            return list;
        org.libtorrent4j.FileStorage fs = torrentFile.files();
        int pieceLength = torrentFile.pieceLength();
        for (int f = 0; f < fs.numFiles(); f++) {
            long start = fs.fileOffset(f), end = start + fs.fileSize(f), received = 0;
            // Walks the pieces overlapping the file's byte range [start, end) from the piece
            // holding start, adding only the overlap of each held piece, with long arithmetic for
            // large offsets. Example with 16-byte pieces, a file at offset 20 of size 30 and
            // pieces 1 and 3 held: 32-20=12 plus 50-48=2 gives 14 of 30 bytes.
            for (int p = (int) (start / pieceLength); p < have.length && (long) p * pieceLength < end; p++)
                if (have[p])
                    received += Math.min(end, (long) (p + 1) * pieceLength) - Math.max(start, (long) p * pieceLength);
            // Files beyond the live priority array get Priority.DEFAULT.
            Priority priority = f < torrentInfo.filePriorities.length ? torrentInfo.filePriorities[f] : Priority.DEFAULT;
            // A zero-byte file counts as complete, with progress 1.
            list.add(new TorrentContentFileItem(new TorrentFileInfo(f, fs.filePath(f), fs.fileSize(f),
                    new FilePriority(priority), received, fs.fileSize(f) == 0 ? 1 : (double) received / fs.fileSize(f))));
        }
        return list;
    }

    public Flowable<List<TorrentContentFileItem>> observeFiles() {
        return files;
    }

    public Flowable<List<String>> observeTrackers() {
        return trackers;
    }

    public Flowable<List<PeerInfo>> observePeers() {
        return peers;
    }

    public Flowable<boolean[]> observePieces() {
        return pieces;
    }

    /** The folder a file of this torrent is saved to. */
    public File getFile(int index) {
        // Joins the path inside the torrent to the download folder; this needs torrentFile, so it
        // applies only when metadata came from resume data.
        return new File(info.getDirName(), torrentFile.files().filePath(index));
    }

    public void pauseResumeTorrent() {
        // Hands the id to the engine's pauseTorrents, then refresh reads the resulting state right
        // away.
        engine.pauseTorrents(Collections.singletonList(torrentId));
        refresh();
    }

    public boolean isPaused() {
        Torrent torrent = repo.getTorrentById(torrentId);
        // Reads the manuallyPaused flag; false when the torrent is not stored.
        return torrent != null && torrent.manuallyPaused;
    }

    public void deleteTorrent(boolean withFiles) {
        engine.deleteTorrents(Collections.singletonList(torrentId), withFiles);
    }

    public void setName(String name) {
        // Blank names are ignored; the name is trimmed before it reaches the engine and the
        // params.
        if (name == null || name.trim().isEmpty())
            return;
        engine.setTorrentName(torrentId, name.trim());
        mutableParams.setName(name.trim());
        refresh();
    }

    /** Hands the info page's check boxes (bound two-way to mutableParams) on to the engine. */
    private void applyParam(int propertyId) {
        Torrent torrent = torrentId == null ? null : repo.getTorrentById(torrentId);
        if (torrent == null)
            return;
        // Comparing with the stored torrent keeps values that already match, like those loaded by
        // setTorrentId, from being sent back to the engine.
        if (propertyId == BR.sequentialDownload && torrent.sequentialDownload != mutableParams.isSequentialDownload())
            engine.setSequentialDownload(torrentId, mutableParams.isSequentialDownload());
        else if (propertyId == BR.firstLastPiecePriority && torrent.firstLastPiecePriority != mutableParams.isFirstLastPiecePriority())
            engine.setFirstLastPiecePriority(torrentId, mutableParams.isFirstLastPiecePriority());
    }

    /** Gives the files at these indexes the priority; the other files keep theirs. */
    public void changeFilesPriority(List<Integer> indexes, FilePriority priority) {
        TorrentInfo torrentInfo = info.getTorrentInfo();
        // No live info yet, or no files, means there is nothing to change.
        if (torrentInfo == null || torrentInfo.filePriorities.length == 0)
            return;
        // The live array is copied, so info keeps the old priorities until refresh reads the
        // engine's new ones; each index must be below the file count.
        Priority[] priorities = torrentInfo.filePriorities.clone();
        for (int index : indexes)
            priorities[index] = priority.toPriority();
        engine.prioritizeFiles(torrentId, priorities);
        refresh();
    }

    /** Gives every file of the torrent the priority. */
    public void changePriority(FilePriority priority) {
        TorrentInfo torrentInfo = info.getTorrentInfo();
        if (torrentInfo == null)
            return;
        List<Integer> all = new ArrayList<>();
        for (int i = 0; i < torrentInfo.filePriorities.length; i++)
            all.add(i);
        changeFilesPriority(all, priority);
    }

    public int getDownloadSpeedLimit() {
        return engine.getDownloadSpeedLimit(torrentId);
    }

    public int getUploadSpeedLimit() {
        return engine.getUploadSpeedLimit(torrentId);
    }

    /** Limits in bytes per second; 0 is no limit. */
    public void setSpeedLimit(int download, int upload) {
        engine.setDownloadSpeedLimit(torrentId, download);
        engine.setUploadSpeedLimit(torrentId, upload);
    }

    public void addTrackers(List<String> urls) {
        engine.addTrackers(torrentId, urls);
        refresh();
    }

    /** Puts newUrl in oldUrl's place (newUrl null removes it). */
    public void replaceTracker(String oldUrl, String newUrl) {
        List<String> urls = new ArrayList<>(engine.getTrackers(torrentId));
        // Only the first entry equal to oldUrl is replaced, in a copied list; an unknown oldUrl
        // changes nothing.
        int i = urls.indexOf(oldUrl);
        if (i < 0)
            return;
        if (newUrl == null)
            urls.remove(i);
        else
            urls.set(i, newUrl);
        engine.setTrackers(torrentId, urls);
        refresh();
    }

    /** The torrent's magnet link: its hash, name and trackers. */
    public String getMagnet() {
        // Example: id abc, name My file and one tracker give
        // magnet:?xt=urn:btih:abc&dn=My%20file&tr= followed by the encoded tracker URL; Uri.encode
        // escapes spaces and reserved characters.
        StringBuilder magnet = new StringBuilder("magnet:?xt=urn:btih:").append(torrentId);
        String name = mutableParams.getName();
        if (name != null)
            magnet.append("&dn=").append(Uri.encode(name));
        for (String url : engine.getTrackers(torrentId))
            magnet.append("&tr=").append(Uri.encode(url));
        return magnet.toString();
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
