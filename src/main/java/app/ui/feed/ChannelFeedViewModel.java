package app.ui.feed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import in.valletor.torrent.core.storage.FeedRepository;
import in.valletor.torrent.service.FeedFetcherWorker;

import io.reactivex.D_2;

import java.util.Collections;

import app.feed.torrent.IdGenerator;
import io.reactivex.schedulers.Schedulers;
import subjects.LatestValueSubject;

/**
 * Holds the current channel id and publishes whether a feed fetch is running.
 */
public class ChannelFeedViewModel extends androidx.lifecycle.AndroidViewModel {
    private FeedRepository repository;
    private D3.b_2 disposables = new D3.b_2();
    private long channelUrlId;
    private LatestValueSubject stateSubject = LatestValueSubject.create();
    // A single instance, so the observer added in enqueueWork can be removed again
    private final WorkInfoObserver workInfoObserver = new WorkInfoObserver(this);

    public ChannelFeedViewModel(@NonNull Application application) {
        super(application);
        this.repository = IdGenerator.getFeedRepository(application);
        // -1 means no channel; deleteChannelInBackground and enqueueFetch return early for it.
        this.channelUrlId = -1;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.disposables.d();
    }

    public void resetChannel() {
        this.disposables.d();
        // After this, delete and fetch do nothing until setChannelUrlId sets a real id.
        this.channelUrlId = -1;
    }

    public D_2 getChannelSingle() {
        return this.repository.getChannel(this.channelUrlId);
    }

    public void deleteChannelInBackground() {
        if (this.channelUrlId == -1) return;
        this.disposables.a(
                io.reactivex.c_2.h(new DeleteChannelTask(this))
                        .o(Schedulers.io())
                        .k());
    }

    public void updateTitleAsync(String title) {
        this.disposables.a(
                io.reactivex.c_2.h(new UpdateTitleTask(this, title))
                        .o(Schedulers.io())
                        .k());
    }

    public void updateUrlAsync(String url) {
        this.disposables.a(
                io.reactivex.c_2.h(new UpdateUrlTask(this, url))
                        .o(Schedulers.io())
                        .k());
    }

    /**
     * Reads channelUrlId when the task runs, so a setChannelUrlId or resetChannel in between
     * changes which id is deleted.
     */
    private void deleteChannel() {
        this.repository.deleteChannels(Collections.singletonList(this.channelUrlId));
    }

    private void updateTitle(String title) {
        this.repository.updateChannelTitle(this.channelUrlId, title);
    }

    private void updateUrl(String url) {
        this.repository.updateChannelUrl(this.channelUrlId, url);
    }

    public io.reactivex.i_2 getItemsFlowable() {
        return this.repository.getFeedItems(this.channelUrlId);
    }

    public io.reactivex.x_2 getStateObservable() {
        return this.stateSubject;
    }

    public void enqueueFetch() {
        if (this.channelUrlId == -1) return;
        androidx.work.Data inputData =
                new androidx.work.Data.Builder()
                        .putString(
                                "action",
                                "in.valletor.torrent.service.FeedFetcherWorker.ACTION_FETCH_CHANNEL")
                        .putLong("channel_url_id", this.channelUrlId)
                        .build();
        // Each build gets a fresh work id, so repeated calls start separate fetches, each observed
        // until it finishes.
        OneTimeWorkRequest request =
                new OneTimeWorkRequest.Builder(FeedFetcherWorker.class)
                        .setInputData(inputData)
                        .build();
        enqueueWork(request);
    }

    /**
     * Static entry points let the Runnable classes reach the private instance methods.
     */
    public static void runDeleteChannel(ChannelFeedViewModel viewModel) {
        viewModel.deleteChannel();
    }

    public static void runUpdateTitle(ChannelFeedViewModel viewModel, String title) {
        viewModel.updateTitle(title);
    }

    public static void runUpdateUrl(ChannelFeedViewModel viewModel, String url) {
        viewModel.updateUrl(url);
    }

    private void handleWorkStatus(WorkInfo workInfo) {
        // SUCCEEDED, FAILED and CANCELLED all count as finished.
        boolean isFetchingFeed = !workInfo.getState().isFinished();
        if (!isFetchingFeed) {
            androidx.lifecycle.LiveData liveData =
                    androidx.work.WorkManager.getInstance(this.getApplication()).getWorkInfoByIdLiveData(workInfo.getId());
            // An observeForever observer is never removed automatically, so it is dropped here
            // once the work ends.
            liveData.removeObserver(this.workInfoObserver);
        }
        this.stateSubject.onNext(isFetchingFeed);
    }

    public static void onWorkInfoChanged(ChannelFeedViewModel viewModel, WorkInfo workInfo) {
        viewModel.handleWorkStatus(workInfo);
    }

    private void enqueueWork(WorkRequest request) {
        // True is published before enqueueing so subscribers see the fetch start before the first
        // WorkInfo arrives.
        this.stateSubject.onNext(true);
        WorkManager.getInstance(this.getApplication()).enqueue(request);
        // observeForever must be called on the main thread, so enqueueFetch must be called there
        // too.
        WorkManager.getInstance(this.getApplication())
                .getWorkInfoByIdLiveData(request.getId())
                .observeForever(this.workInfoObserver);
    }

    public void setChannelUrlId(long channelUrlId) {
        this.channelUrlId = channelUrlId;
    }
}
