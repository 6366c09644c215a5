/*
 * Backs the add/edit channel dialog: the dialog binds to mutableParams and showClipboardButton,
 * calls initEditMode for an existing channel, and calls saveChannel once the URL is checked.
 * Saving reads the params right away, then writes through the DAO on the io scheduler, either
 * updating the loaded channel or inserting a new one.
 */
package in.valletor.torrent.ui.addfeed;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.storage.FeedRepository;
import in.valletor.torrent.ui.feeds.FeedViewModel;

import app.feed.db.FeedDao;
import app.feed.torrent.RepositoryProvider;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The add/edit channel dialog's model: in ADD mode it stores a new channel and fetches it unless
 * told not to; in EDIT mode it changes the channel's name, URL and options.
 */
public class AddFeedViewModel extends AndroidViewModel {
    public enum Mode { ADD, EDIT }

    public final AddFeedMutableParams mutableParams = new AddFeedMutableParams();
    public final ObservableBoolean showClipboardButton = new ObservableBoolean();
    private final FeedRepository repo;
    private final FeedDao dao;
    /**
     * Stays ADD unless initEditMode is called; saveChannel branches on it.
     */
    private Mode mode = Mode.ADD;
    private FeedChannel channel;
    private long channelId;

    public AddFeedViewModel(@NonNull Application application) {
        super(application);
        repo = RepositoryProvider.getFeedRepository(application);
        dao = RepositoryProvider.getFeedDao(application);
    }

    public Mode getMode() {
        return mode;
    }

    /** Loads the channel into the params and switches to EDIT mode. */
    public Single<FeedChannel> initEditMode(long channelId) {
        // Mode and id are set before the load runs, so a save made before the load finishes still
        // takes the edit path and reads the channel itself.
        mode = Mode.EDIT;
        this.channelId = channelId;
        return repo.getChannel(channelId).doOnSuccess(ch -> {
            channel = ch;
            mutableParams.setName(channel.name);
            mutableParams.setUrl(channel.url);
            mutableParams.setAutoDownload(channel.autoDownload);
            mutableParams.setFilter(channel.filter);
            mutableParams.setRegexFilter(channel.isRegexFilter);
        });
    }

    /** Shows the paste button when the clipboard holds text. */
    public void checkClipboard() {
        showClipboardButton.set(getClipboardText() != null);
    }

    public String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        // Returns null when there is no clipboard service, no clip, an empty clip, or a first item
        // with no text.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        return clip.getItemAt(0).getText().toString();
    }

    /** Saves the channel in the background, then fetches it if it is new. */
    public Completable saveChannel() {
        // The params are read on the caller's thread when saveChannel is called, not when the
        // action later runs; the URL must be non-null, which the dialog's empty check ensures.
        String url = mutableParams.getUrl().trim();
        // An empty name or filter is stored as null; the name is trimmed, and the filter is kept
        // as typed.
        String name = TextUtils.isEmpty(mutableParams.getName()) ? null : mutableParams.getName().trim();
        String filter = TextUtils.isEmpty(mutableParams.getFilter()) ? null : mutableParams.getFilter();
        return Completable.fromAction(() -> {
            if (mode == Mode.EDIT) {
                if (channel == null) {
                    // Covers a save made before the load in initEditMode completed; the blocking
                    // call runs on the io thread this Completable subscribes on.
                    channel = repo.getChannel(channelId).blockingGet();
                }
                channel.url = url;
                channel.name = name;
                channel.autoDownload = mutableParams.isAutoDownload();
                channel.filter = filter;
                channel.isRegexFilter = mutableParams.isRegexFilter();
                dao.updateChannel(channel);
            } else {
                FeedChannel ch = new FeedChannel(url, name, 0, mutableParams.isAutoDownload(),
                        filter, mutableParams.isRegexFilter(), null);
                // The id returned by the insert is the one passed to refreshChannel for the first
                // fetch.
                long id = dao.insertChannel(ch);
                if (!mutableParams.isNotDownloadImmediately()) {
                    FeedViewModel.refreshChannel(getApplication(), id);
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
