/*
 * Decodes the torrent source on a single background thread and publishes the result on the main
 * thread, then builds the engine's add request when the user applies. startDecode sets DECODING,
 * and decode then reads a magnet link, downloads an http(s) .torrent into a cache file, or reads a
 * file or content Uri. publish sets fileTree, info, the name, curDir and DECODED in one
 * main-thread step, so observers never see half the result. addTorrent checks free space, turns
 * the tree's selection into per-file priorities and runs the engine call on the same executor,
 * posting added when it returns.
 */
package in.valletor.torrent.ui.addtorrent;

import android.app.Application;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import engine.TorrentManager;
import in.valletor.torrent.core.model.AddTorrentParams;
import in.valletor.torrent.core.model.data.Priority;
import in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo;

/**
 * Reads what the add screen was opened with (a .torrent file or content Uri, an http(s) link to a
 * .torrent, or a magnet link), holds the user's choices and hands the engine its AddTorrentParams.
 */
public class AddTorrentViewModel extends AndroidViewModel {
    /**
     * state starts null, moves to DECODING, passes through FETCHING for http(s) sources, and ends
     * at DECODED or ERROR.
     */
    public enum Status { DECODING, FETCHING, DECODED, ERROR }

    public final AddTorrentMutableParams mutableParams = new AddTorrentMutableParams();
    public final ObservableField<TorrentMetaInfo> info = new ObservableField<>();
    final MutableLiveData<Status> state = new MutableLiveData<>();
    final MutableLiveData<DownloadableFile> curDir = new MutableLiveData<>();
    final MutableLiveData<Boolean> added = new MutableLiveData<>();
    /**
     * Written on the worker thread just before ERROR is posted.
     */
    String error;
    /**
     * Null until publish. For a magnet link it is one empty folder whose size is 0.
     */
    DownloadableFile fileTree;

    /**
     * One thread, so the decode and the later engine add run in order and never at the same time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * What the engine receives: the magnet link itself, the cache file's Uri for a downloaded
     * .torrent, or the original Uri.
     */
    private String source;
    private boolean fromMagnet;
    /**
     * True only for a downloaded cache file; it is passed to addTorrents and decides whether a
     * failed decode deletes that file.
     */
    private boolean removeFile;

    public AddTorrentViewModel(@NonNull Application application) {
        super(application);
        // The save folder defaults to the public Downloads folder.
        setDir(Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)));
    }

    /** Decodes uri once; a second call (e.g. after rotation) does nothing. */
    public void startDecode(Uri uri) {
        // Non-null after the first call, so a recreated activity does not start a second decode.
        if (state.getValue() != null)
            return;
        state.setValue(Status.DECODING);
        executor.execute(() -> decode(uri));
    }

    private void decode(Uri uri) {
        try {
            String scheme = uri.getScheme();
            if ("magnet".equals(scheme)) {
                org.libtorrent4j.AddTorrentParams magnet = org.libtorrent4j.AddTorrentParams.parseMagnetUri(uri.toString());
                // The hex hash also serves as the name when the link carries none.
                String hash = magnet.getInfoHashes().getBest().toHex();
                source = uri.toString();
                fromMagnet = true;
                publish(new TorrentMetaInfo(!magnet.getName().isEmpty() ? magnet.getName() : hash, hash),
                        new DownloadableFile("", -1, null));
                return;
            }
            byte[] data;
            if ("http".equals(scheme) || "https".equals(scheme)) {
                // postValue because this runs off the main thread.
                state.postValue(Status.FETCHING);
                data = fetch(uri.toString());
                // The downloaded bytes go to a cache file, so the engine gets a file Uri just as
                // it does for a local .torrent.
                File file = File.createTempFile("fetched", ".torrent", getApplication().getCacheDir());
                source = Uri.fromFile(file).toString();
                removeFile = true;
                FileUtils.writeByteArrayToFile(file, data);
            } else {
                try (InputStream in = getApplication().getContentResolver().openInputStream(uri)) {
                    // openInputStream may return null, so that case is turned into an exception
                    // and ends up as ERROR.
                    if (in == null)
                        throw new IOException("cannot open " + uri);
                    data = IOUtils.toByteArray(in);
                }
                source = uri.toString();
            }
            // Parsing the same bytes into TorrentInfo throws on a bad torrent, and the catch then
            // reports ERROR.
            publish(new TorrentMetaInfo(data), DownloadableFile.build(new org.libtorrent4j.TorrentInfo(data).files()));
        } catch (Exception e) {
            // removeFile is set before the write, so a cache file that was created and then failed
            // to parse or write is deleted too.
            if (removeFile)
                FileUtils.deleteQuietly(new File(Uri.parse(source).getPath()));
            // Some exceptions have no message; toString at least gives the exception class.
            error = e.getMessage() != null ? e.getMessage() : e.toString();
            state.postValue(Status.ERROR);
        }
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // getResponseCode sends the request; any status but 200 becomes an IOException and so
            // an ERROR.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK)
                throw new IOException("HTTP " + code + " " + url);
            try (InputStream in = connection.getInputStream()) {
                return IOUtils.toByteArray(in);
            }
        } finally {
            // In finally, so the connection is released on failure as well.
            connection.disconnect();
        }
    }

    private void publish(TorrentMetaInfo meta, DownloadableFile tree) {
        // setValue must run on the main thread, and posting all five updates as one task keeps
        // them together.
        mainHandler.post(() -> {
            fileTree = tree;
            info.set(meta);
            mutableParams.setName(meta.torrentName);
            curDir.setValue(tree);
            state.setValue(Status.DECODED);
        });
    }

    /** The folder the torrent is saved to, with its free space. */
    public void setDir(Uri dir) {
        mutableParams.setDirPath(dir);
        mutableParams.setDirName(dir.getPath());
        // Walks up to the nearest existing ancestor so a folder not yet created still reports its
        // volume's free space: for /a/b/new, where only /a/b exists, the space of /a/b is used.
        File existing = new File(dir.getPath());
        while (existing != null && !existing.exists())
            existing = existing.getParentFile();
        mutableParams.setStorageFreeSpace(existing == null ? -1 : existing.getUsableSpace());
    }

    /**
     * Hands the torrent to the engine; false (and the free space error shown) when the selected
     * files don't fit the folder and that isn't ignored.
     */
    public boolean addTorrent() {
        TorrentMetaInfo meta = info.get();
        if (meta == null)
            return false;
        long free = mutableParams.getStorageFreeSpace();
        // Example: with free 1000 bytes, selected 1500 and ignore off, noSpace is true; with free
        // -1 the check is skipped.
        boolean noSpace = !mutableParams.isIgnoreFreeSpace() && free >= 0 && fileTree.getSelectedSize() > free;
        mutableParams.setShowNoFreeSpaceErrorText(noSpace);
        if (noSpace)
            return false;
        Priority[] priorities = null;
        if (!fromMagnet) {
            // Magnet links keep priorities null because there is no file list; otherwise the array
            // is sized by file count and each file fills the slot of its torrent index.
            priorities = new Priority[meta.fileCount];
            fileTree.fillPriorities(priorities);
        }
        String name = mutableParams.getName();
        AddTorrentParams params = new AddTorrentParams(source, fromMagnet, meta.sha1Hash,
                name == null || name.trim().isEmpty() ? null : name, priorities, mutableParams.getDirPath(),
                mutableParams.isSequentialDownload(), !mutableParams.isStartAfterAdd(),
                mutableParams.isFirstLastPiecePriority());
        executor.execute(() -> {
            // Runs off the main thread; added is posted only after the call returns, and that
            // closes the activity.
            TorrentManager.getInstance(getApplication()).addTorrents(Collections.singletonList(params), removeFile);
            added.postValue(true);
        });
        return true;
    }

    @Override
    protected void onCleared() {
        // shutdown lets tasks already queued finish but accepts no new ones.
        executor.shutdown();
    }
}
