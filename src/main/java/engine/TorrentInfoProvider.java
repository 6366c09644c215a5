package engine;

import android.content.Context;

import in.valletor.torrent.core.model.data.SessionStats;
import in.valletor.torrent.core.model.data.TorrentInfo;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * What the screens and the service read from the engine: torrent infos, session stats, removed
 * torrents, errors and the busy flag. The info streams emit at once, on each engine change and
 * every second (rates and progress move on their own).
 */
public class TorrentInfoProvider {
    static volatile TorrentInfoProvider instance;

    private final TorrentManager engine;

    TorrentInfoProvider(TorrentManager engine) {
        this.engine = engine;
    }

    public static TorrentInfoProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (TorrentInfoProvider.class) {
                if (instance == null)
                    instance = new TorrentInfoProvider(TorrentManager.getInstance(context));
            }
        }
        return instance;
    }

    private Flowable<Object> ticks() {
        return Flowable.<Object>merge(engine.stateStream(), Flowable.interval(1, TimeUnit.SECONDS)).startWith(0L);
    }

    public Flowable<List<TorrentInfo>> observeInfoList() {
        return ticks().map(tick -> engine.makeInfoList());
    }

    public Single<List<TorrentInfo>> getInfoListSingle() {
        return Single.fromCallable(engine::makeInfoList);
    }

    /** The list screen's torrents: those whose name holds the engine's search query (any case). */
    public Single<List<TorrentInfo>> torrentsStream() {
        return Single.fromCallable(() -> {
            String query = engine.getSearchQuery();
            List<TorrentInfo> list = new ArrayList<>();
            for (TorrentInfo info : engine.makeInfoList())
                if (query == null || info.name.toLowerCase().contains(query.trim().toLowerCase()))
                    list.add(info);
            return list;
        });
    }

    public Flowable<SessionStats> observeSessionStats() {
        return ticks().map(tick -> engine.makeSessionStats());
    }

    /** Ids of torrents as they are removed. */
    public Flowable<String> observeTorrents() {
        return engine.removedEvents;
    }

    public Flowable<Throwable> errorStream() {
        return engine.errorEvents;
    }

    /** True while torrents are being loaded or added. */
    public Flowable<Boolean> progressStream() {
        return engine.progressEvents;
    }
}
