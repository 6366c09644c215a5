/*
 * Turns the dialog's CreateTorrentMutableParams into a configured TorrentCreator and runs the
 * build on the io scheduler. Results come back through two LiveData values: build progress in
 * percent, and a BuildState that goes UNKNOWN, BUILDING, then FINISHED or ERROR. On success the
 * bytes are written to the chosen Uri on the same background thread before FINISHED is posted, and
 * the new torrent may then be handed to the engine for seeding. Every subscription lives in one
 * CompositeDisposable that is cleared with the view model.
 */
package in.valletor.torrent.ui.createtorrent;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.feed.torrent.TorrentCreator;
import app.format.AppHelper;
import engine.TorrentManager;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.AddTorrentParams;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import org.libtorrent4j.TorrentBuilder;
import org.libtorrent4j.swig.create_flags_t;
import tracker.db.Tracker;
import tracker.db.TrackerDatabaseProvider;

/**
 * Builds a .torrent from the chosen file or folder with TorrentCreator, writes it where the user
 * picked and, when asked, seeds it from the folder that holds the data.
 */
public class CreateTorrentViewModel extends AndroidViewModel {
    /**
     * One snapshot of the build; err is set only with ERROR.
     */
    public static class BuildState {
        public enum Status { UNKNOWN, BUILDING, FINISHED, ERROR }

        public final Status status;
        public final Throwable err;

        public BuildState(Status status, Throwable err) {
            this.status = status;
            this.err = err;
        }
    }

    public final CreateTorrentMutableParams mutableParams = new CreateTorrentMutableParams();
    private final MutableLiveData<BuildState> state = new MutableLiveData<>(new BuildState(BuildState.Status.UNKNOWN, null));
    private final MutableLiveData<Integer> buildProgress = new MutableLiveData<>(0);
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CreateTorrentViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<BuildState> getState() {
        return state;
    }

    public LiveData<Integer> getBuildProgress() {
        return buildProgress;
    }

    /** Lines of text that are not empty, trimmed. */
    static List<String> lines(String text) {
        // Null text yields an empty list; pieces that are only whitespace are dropped, and the
        // rest are kept trimmed and in order.
        List<String> list = new ArrayList<>();
        if (text != null)
            for (String line : text.split(AppHelper.getSeparatorPattern()))
                if (!line.trim().isEmpty())
                    list.add(line.trim());
        return list;
    }

    /** The first line that is not a valid URL, or null when all are. */
    static String findInvalidUrl(String text) {
        // Blank lines are already dropped by lines, so null or empty text has no invalid URL and
        // returns null.
        for (String url : lines(text))
            if (!AppHelper.isValidUrl(url))
                return url;
        return null;
    }

    /** 0 lets the builder pick; else 16 KiB doubled for each step of the spinner. */
    static int pieceSize(int index) {
        // Example: index 1 gives 16384, 2 gives 32768 and 3 gives 65536; 0 or a negative index
        // gives 0.
        return index <= 0 ? 0 : (16 * 1024) << (index - 1);
    }

    /** Builds the torrent in the background and writes it to saveUri; state follows the build. */
    public void buildTorrent(Uri saveUri) {
        // A second call while BUILDING is ignored, so one view model never runs two builds at
        // once.
        if (state.getValue() != null && state.getValue().status == BuildState.Status.BUILDING)
            return;
        buildProgress.setValue(0);
        // setValue needs the main thread, so buildTorrent must be called there; the io-thread
        // callbacks below use postValue instead.
        state.setValue(new BuildState(BuildState.Status.BUILDING, null));
        try {
            TorrentCreator creator = makeCreator();
            // Percent done by integer division, e.g. 37 of 120 steps gives 3700 / 120 = 30.
            disposables.add(creator.asObservable().subscribe(
                    event -> buildProgress.postValue(event.current * 100 / event.total)));
            // doOnSuccess runs onBuilt on the io thread before the success handler, so FINISHED is
            // posted only after the file is written and seeding requested; an exception thrown in
            // onBuilt reaches the error handler instead.
            disposables.add(creator.createObservable()
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(bytes -> onBuilt(bytes, saveUri))
                    .subscribe(bytes -> state.postValue(new BuildState(BuildState.Status.FINISHED, null)),
                            e -> state.postValue(new BuildState(BuildState.Status.ERROR, e))));
        } catch (Exception e) {
            // Errors raised while configuring the creator end in ERROR, and no background work is
            // started.
            state.setValue(new BuildState(BuildState.Status.ERROR, e));
        }
    }

    private TorrentCreator makeCreator() throws Exception {
        CreateTorrentMutableParams p = mutableParams;
        List<TorrentCreator.TrackerEntry> trackers = new ArrayList<>();
        for (String url : lines(p.getTrackerUrls()))
            trackers.add(new TorrentCreator.TrackerEntry(url, trackers.size()));
        // Only trackers marked enabled in the tracker database are added, after the typed ones.
        if (p.isDefaultTrackers())
            for (Tracker t : TrackerDatabaseProvider.getInstance(getApplication()).getDatabase().trackerDao().getAll())
                if (t.isEnabled())
                    trackers.add(new TorrentCreator.TrackerEntry(t.getTracker(), trackers.size()));
        List<String> skip = new ArrayList<>();
        // The skip field is split on '|', e.g. '.txt| .nfo ' gives '.txt' and '.nfo'.
        if (!TextUtils.isEmpty(p.getSkipFiles()))
            for (String s : p.getSkipFiles().split("\\|"))
                if (!s.trim().isEmpty())
                    skip.add(s.trim());
        return new TorrentCreator(getApplication())
                .setPath(p.getSeedPath())
                .setComment(p.getComments())
                .setCreator(getApplication().getString(R.string.app_name))
                .setPrivate(p.isPrivateTorrent())
                .setPieceSize(pieceSize(p.getPieceSizeIndex()))
                .setFlags(p.getVersion() == CreateTorrentMutableParams.Version.V1 ? TorrentBuilder.V1_ONLY
                        : p.getVersion() == CreateTorrentMutableParams.Version.V2 ? TorrentBuilder.V2_ONLY : new create_flags_t())
                .addUrlSeeds(lines(p.getWebSeedUrls()))
                .addTrackers(trackers)
                .setPathFilter(path -> {
                    // Only the last path part is checked, by suffix: with '.txt' in the list,
                    // /a/notes.txt is left out but /a/txt/b.bin is kept.
                    String name = new File(path).getName();
                    for (String s : skip)
                        if (name.endsWith(s))
                            return false;
                    return true;
                });
    }

    private void onBuilt(byte[] bytes, Uri saveUri) throws Exception {
        try (OutputStream out = getApplication().getContentResolver().openOutputStream(saveUri)) {
            out.write(bytes);
        }
        if (mutableParams.isStartSeeding()) {
            // The data is where the torrent was made from: its parent folder is the save path.
            File data = new File(mutableParams.getSeedPath().getPath());
            // The source is the .torrent just written to saveUri.
            AddTorrentParams params = new AddTorrentParams(saveUri.toString(), false, null, null, null,
                    Uri.fromFile(data.getParentFile()), false, false, false);
            TorrentManager.getInstance(getApplication()).addTorrents(Collections.singletonList(params), false);
        }
    }

    @Override
    protected void onCleared() {
        // Clearing cancels a running build and its progress feed.
        disposables.clear();
    }
}
