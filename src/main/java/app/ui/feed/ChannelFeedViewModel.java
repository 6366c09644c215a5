/*
 * Holds one feed channel screen's state, keyed by channelUrlId, where -1 means no channel. Reads
 * go straight to FeedRepository with the current id. Writes run as Runnable tasks on the RxJava io
 * scheduler and are tracked in one CompositeDisposable. enqueueFetch starts a FeedFetcherWorker
 * and watches its WorkInfo LiveData through a single WorkInfoObserver, so stateSubject reports
 * true while any fetch is still running. setChannelUrlId must come before the other calls.
 */
package app.ui.feed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import in.valletor.torrent.core.storage.FeedRepository;
import in.valletor.torrent.service.FeedFetcherWorker;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;

import app.feed.torrent.RepositoryProvider;

public class ChannelFeedViewModel extends androidx.lifecycle.AndroidViewModel {
    private FeedRepository repository;
    private CompositeDisposable disposables = new CompositeDisposable();
    private long channelUrlId;
    /**
     * It has no initial value, so subscribers receive nothing until the first fetch; after that,
     * each new subscriber gets the latest state at once.
     */
    private BehaviorSubject<Boolean> stateSubject = BehaviorSubject.create();
    // A single instance, so the observer added in enqueueWork can be removed again
    private final WorkInfoObserver workInfoObserver = new WorkInfoObserver(this);
    // The LiveData each running fetch is observed on, by work id
    private final java.util.Map<java.util.UUID, androidx.lifecycle.LiveData<WorkInfo>> workLiveData = new java.util.HashMap<>();

    public ChannelFeedViewModel(@NonNull Application application) {
        super(application);
        this.repository = RepositoryProvider.getFeedRepository(application);
        this.channelUrlId = -1;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.disposables.clear();
        // observeForever observers are not tied to a lifecycle, so each one still registered is
        // removed here; otherwise the LiveData would keep notifying this cleared ViewModel.
        for (androidx.lifecycle.LiveData<WorkInfo> liveData : this.workLiveData.values()) {
            liveData.removeObserver(this.workInfoObserver);
        }
        this.workLiveData.clear();
    }

    /**
     * Disposes the background write subscriptions and forgets the channel; fetches already
     * enqueued keep running and stay observed.
     */
    public void resetChannel() {
        this.disposables.clear();
        this.channelUrlId = -1;
    }

    /**
     * The id is read now, so a call made before setChannelUrlId queries the repository with -1.
     */
    public Single getChannelSingle() {
        return this.repository.getChannel(this.channelUrlId);
    }

    public void deleteChannelInBackground() {
        if (this.channelUrlId == -1) return;
        this.disposables.add(
                Completable.fromRunnable(new DeleteChannelTask(this))
                        .subscribeOn(Schedulers.io())
                        .subscribe());
    }

    /**
     * There is no -1 check here, and the id is read when the task runs on the io thread, not when
     * it is scheduled.
     */
    public void updateTitleAsync(String title) {
        this.disposables.add(
                Completable.fromRunnable(new UpdateTitleTask(this, title))
                        .subscribeOn(Schedulers.io())
                        .subscribe());
    }

    public void updateUrlAsync(String url) {
        this.disposables.add(
                Completable.fromRunnable(new UpdateUrlTask(this, url))
                        .subscribeOn(Schedulers.io())
                        .subscribe());
    }

    private void deleteChannel() {
        this.repository.deleteChannels(Collections.singletonList(this.channelUrlId));
    }

    private void updateTitle(String title) {
        this.repository.updateChannelTitle(this.channelUrlId, title);
    }

    private void updateUrl(String url) {
        this.repository.updateChannelUrl(this.channelUrlId, url);
    }

    public Flowable getItemsFlowable() {
        return this.repository.getFeedItems(this.channelUrlId);
    }

    public Observable<Boolean> getStateObservable() {
        return this.stateSubject;
    }

    public void enqueueFetch() {
        if (this.channelUrlId == -1) return;
        // The worker receives the fetch action name and the channel id as its input data.
        androidx.work.Data inputData =
                new androidx.work.Data.Builder()
                        .putString(
                                "action",
                                "in.valletor.torrent.service.FeedFetcherWorker.ACTION_FETCH_CHANNEL")
                        .putLong("channel_url_id", this.channelUrlId)
                        .build();
        OneTimeWorkRequest request =
                new OneTimeWorkRequest.Builder(FeedFetcherWorker.class)
                        .setInputData(inputData)
                        .build();
        enqueueWork(request);
    }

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
        // isFinished is true for succeeded, failed and cancelled work, so any of these ends the
        // fetch.
        boolean isFetchingFeed = !workInfo.getState().isFinished();
        if (!isFetchingFeed) {
            // An observeForever observer is never removed automatically, so it is dropped here
            // once the work ends, from the LiveData it was added to.
            androidx.lifecycle.LiveData liveData = this.workLiveData.remove(workInfo.getId());
            if (liveData != null) liveData.removeObserver(this.workInfoObserver);
        }
        // Example: with fetches A and B running, A finishing removes A while B stays, so true is
        // sent; when B then finishes the map is empty and false is sent.
        this.stateSubject.onNext(isFetchingFeed || !this.workLiveData.isEmpty());
    }

    public static void onWorkInfoChanged(ChannelFeedViewModel viewModel, WorkInfo workInfo) {
        viewModel.handleWorkStatus(workInfo);
    }

    private void enqueueWork(WorkRequest request) {
        this.stateSubject.onNext(true);
        WorkManager.getInstance(this.getApplication()).enqueue(request);
        androidx.lifecycle.LiveData<WorkInfo> liveData =
                WorkManager.getInstance(this.getApplication()).getWorkInfoByIdLiveData(request.getId());
        // The entry is stored before observeForever, which can deliver the current value right
        // away, so a finished state still finds its entry to remove. observeForever needs the main
        // thread.
        this.workLiveData.put(request.getId(), liveData);
        liveData.observeForever(this.workInfoObserver);
    }

    /**
     * Only replaces the id; subscriptions and fetch observers started for the previous id remain.
     */
    public void setChannelUrlId(long channelUrlId) {
        this.channelUrlId = channelUrlId;
    }
}
