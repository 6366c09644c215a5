/*
 * ViewModel exposing two PublishSubjects as streams: requestRefresh pushes a value onto the
 * refresh stream and search pushes its text onto the search stream.
 */
package mainscreen;

import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SearchViewModel extends ViewModel {
    /**
     * PublishSubject replays nothing, so only observers already subscribed when a value is pushed
     * receive it.
     */
    private PublishSubject refreshSubject = PublishSubject.create();
    private PublishSubject<String> searchSubject = PublishSubject.create();

    public Observable<String> refreshStream() {
        return this.refreshSubject;
    }

    public Observable<String> searchStream() {
        return this.searchSubject;
    }

    public void requestRefresh() {
        this.refreshSubject.onNext(Boolean.valueOf(true));
    }

    public void search(String str) {
        this.searchSubject.onNext(str);
    }
}
