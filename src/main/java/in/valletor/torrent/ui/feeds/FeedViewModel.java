/*
 * Backs the channel list: it reads channels from the FeedDao and sends work to FeedFetcherWorker
 * through WorkManager, with the action and channel id in each request's input data. Marking read
 * and deleting run on the io scheduler without the caller waiting for them.
 */
package in.valletor.torrent.ui.feeds;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.storage.FeedRepository;
import in.valletor.torrent.service.FeedFetcherWorker;

import java.util.Collections;
import java.util.List;

import app.feed.db.FeedDao;
import app.feed.torrent.RepositoryProvider;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * The channel list: all channels, and refresh, mark read or delete one of them.
 */
public class FeedViewModel extends AndroidViewModel {
    private final FeedRepository repo;
    private final FeedDao dao;

    public FeedViewModel(@NonNull Application application) {
        super(application);
        repo = RepositoryProvider.getFeedRepository(application);
        dao = RepositoryProvider.getFeedDao(application);
    }

    public Flowable<List<FeedChannel>> observeAllChannels() {
        return dao.observeAllChannels();
    }

    /** Fetches every channel; the LiveData tells when the fetch ends. */
    public LiveData<WorkInfo> refreshAllChannels() {
        return enqueue(getApplication(), new Data.Builder()
                .putString(FeedFetcherWorker.TAG_ACTION, FeedFetcherWorker.ACTION_FETCH_ALL_CHANNELS).build());
    }

    public void refreshChannel(long channelId) {
        refreshChannel(getApplication(), channelId);
    }

    /**
     * Static so callers that have a Context but no view model can queue the same single-channel
     * fetch.
     */
    public static void refreshChannel(Context context, long channelId) {
        enqueue(context, new Data.Builder()
                .putString(FeedFetcherWorker.TAG_ACTION, FeedFetcherWorker.ACTION_FETCH_CHANNEL)
                .putLong(FeedFetcherWorker.TAG_CHANNEL_ID, channelId).build());
    }

    /**
     * Each call builds a new one-time request, so two refreshes queue two fetches. The LiveData
     * follows this request by its id, which is how the caller of refreshAllChannels learns when it
     * ends.
     */
    private static LiveData<WorkInfo> enqueue(Context context, Data data) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(FeedFetcherWorker.class)
                .setInputData(data).build();
        WorkManager.getInstance(context).enqueue(request);
        return WorkManager.getInstance(context).getWorkInfoByIdLiveData(request.getId());
    }

    public void markAllAsRead(long channelId) {
        // The list holds one channel id; the call runs on an io thread and its completion is not
        // observed.
        Completable.fromRunnable(() -> dao.markFeedItemsRead(Collections.singletonList(channelId)))
                .subscribeOn(Schedulers.io()).subscribe();
    }

    public void deleteChannel(long channelId) {
        // Deleting goes through the repository rather than the DAO; like marking read, it runs on
        // an io thread and returns before it finishes.
        Completable.fromRunnable(() -> repo.deleteChannels(Collections.singletonList(channelId)))
                .subscribeOn(Schedulers.io()).subscribe();
    }
}
