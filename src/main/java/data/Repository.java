package data;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Keeps the player's watch progress per video id in the app's preferences. Work started for it
 * is held in disposables, apart from any screen's own subscriptions.
 */
public class Repository {
    public final CompositeDisposable disposables = new CompositeDisposable();
    private final SharedPreferences prefs;

    public Repository(Context context) {
        prefs = context.getSharedPreferences("player_watch_progress", Context.MODE_PRIVATE);
    }

    /**
     * The saved position in milliseconds, 0 when the id is null or has none.
     */
    public Single<Long> getWatchProgress(String id) {
        return Single.fromCallable(() -> id == null ? 0L : prefs.getLong(id, 0L));
    }

    public void clearWatchProgress(String id) {
        if (id != null) {
            prefs.edit().remove(id).apply();
        }
    }
}
