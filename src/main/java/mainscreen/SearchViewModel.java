package mainscreen;

import androidx.lifecycle.ViewModel;

/**
 * Both streams return the subjects themselves. requestRefresh emits true, and search emits the
 * string unchanged, with no trimming.
 */
public class SearchViewModel extends ViewModel {
    private X3.b_2 refreshSubject = X3.b_2.I();
    private X3.b_2 searchSubject = X3.b_2.I();

    public io.reactivex.x_2 refreshStream() {
        return this.refreshSubject;
    }

    public io.reactivex.x_2 searchStream() {
        return this.searchSubject;
    }

    public void requestRefresh() {
        this.refreshSubject.onNext(Boolean.valueOf(true));
    }

    public void search(String str) {
        this.searchSubject.onNext(str);
    }
}
