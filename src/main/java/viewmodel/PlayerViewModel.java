package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import data.Repository;

import io.reactivex.Single;

/**
 * Holds the id of the video on screen and reads its watch progress from the repository.
 */
public class PlayerViewModel extends AndroidViewModel {
    public String movieId;
    public final Repository repository;

    public PlayerViewModel(@NonNull Application application) {
        super(application);
        repository = new Repository(application);
    }

    public Single<Long> getWatchProgress() {
        return repository.getWatchProgress(movieId);
    }
}
