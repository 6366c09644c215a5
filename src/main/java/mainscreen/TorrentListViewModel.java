/*
 * Holds the torrent list screen's query state and forwards commands to the engine. Torrent data,
 * progress and errors come from the TorrentInfoProvider singleton; engine actions and the engine
 * state stream go through the TorrentManager singleton. Sort order, status filter, label filter
 * and search text live here, statusPredicate combines the filters, and filterSubject tells
 * observers that sorting or filtering changed so they re-read and re-filter the list.
 */
package mainscreen;

import engine.TorrentInfoProvider;
import engine.TorrentManager;

import filter.TorrentFilter;
import filter.TorrentFilters;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.implemented.AppUtils;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import sorting.SortOrder;
import sorting.Sorting;
import sorting.TorrentSorting;

public class TorrentListViewModel extends AndroidViewModel {
    private TorrentInfoProvider repository;
    private TorrentManager session;
    /**
     * Starts with no sort column in ascending direction until applySort or applySortAndFilter
     * replaces it.
     */
    private SortOrder sortOrder = new SortOrder(new TorrentSorting(TorrentSorting.Column.none, Sorting.Direction.ASC));
    /**
     * Both status and label filters start as TorrentFilters.defaultFilter(); passesAllFilters
     * requires each of them to accept a torrent.
     */
    private TorrentFilter statusFilter = TorrentFilters.defaultFilter();
    private TorrentFilter labelFilter = TorrentFilters.defaultFilter();
    private String searchQuery;
    // Emits when sorting or filtering has changed
    private PublishSubject<Boolean> filterSubject = PublishSubject.create();
    /**
     * Stores only a reference to this; the query is read on every test, so setSearchQuery takes
     * effect without replacing this filter.
     */
    private TorrentFilter textFilter = new TorrentInfoFilterPredicate(this);

    public TorrentListViewModel(@NonNull Application application) {
        super(application);
        this.repository = TorrentInfoProvider.getInstance(application);
        this.session = TorrentManager.getInstance(application);
    }

    public static boolean testSearchText(TorrentListViewModel viewModel, TorrentInfo torrentInfo) {
        return viewModel.matchesSearchText(torrentInfo);
    }

    public static boolean testAllFilters(TorrentListViewModel viewModel, TorrentInfo torrentInfo) {
        return viewModel.passesAllFilters(torrentInfo);
    }

    private boolean passesAllFilters(TorrentInfo torrentInfo) {
        // && stops at the first filter that rejects, so status is tested first, then label, then
        // search text.
        if (this.statusFilter.test(torrentInfo) && this.labelFilter.test(torrentInfo) && this.textFilter.test(torrentInfo)) {
            return true;
        }
        return false;
    }

    private boolean matchesSearchText(TorrentInfo torrentInfo) {
        // TextUtils.isEmpty is true for a null or zero-length query, in which case every torrent
        // matches.
        if (TextUtils.isEmpty(this.searchQuery)) {
            return true;
        }
        // Only the query is trimmed, after lowercasing; the name is lowercased but not trimmed.
        // Example: query "  Foo " becomes "foo", which matches a torrent named "MyFoo.iso".
        String trim = this.searchQuery.toLowerCase().trim();
        if (torrentInfo.name.toLowerCase().contains(trim)) {
            return true;
        }
        return false;
    }

    public void resumeAll() {
        this.session.resumeAll();
    }

    public void stopEngine() {
        AppUtils.logDebug("MainViewModel", "stopEngine", "d");
        this.session.stopEngine();
    }

    public void addTorrents(List list, boolean flag) {
        this.session.addTorrents(list, flag);
    }

    public void removeTorrents(List list) {
        this.session.removeTorrents(list);
    }

    public void pauseTorrents(List list) {
        this.session.pauseTorrents(list);
    }

    public Single<List<TorrentInfo>> torrentsStream() {
        return this.repository.torrentsStream();
    }

    public TorrentFilter statusPredicate() {
        // A new predicate is made on each call, but it reads the fields live, so one obtained
        // earlier still sees filters set later.
        return new TorrentInfoStatusPredicate(this);
    }

    public SortOrder sortOrderValue() {
        return this.sortOrder;
    }

    public Flowable<Throwable> errorStream() {
        return this.repository.errorStream();
    }

    public Observable<Boolean> filterSubjectStream() {
        return this.filterSubject;
    }

    public Flowable<Boolean> stateStream() {
        return this.session.stateStream();
    }

    public Flowable<Boolean> progressStream() {
        return this.repository.progressStream();
    }

    public void startAll() {
        this.session.startAll();
    }

    public void setSearchQuery(String str) {
        // Kept locally for matchesSearchText and also forwarded to the engine; this method emits
        // nothing on filterSubject, so observers are not told to re-filter by it.
        this.searchQuery = str;
        this.session.setSearchQuery(str);
    }

    public void clearFilters() {
        this.session.clearFilters();
    }

    public void refreshEngine() {
        this.session.refreshEngine();
    }

    /**
     * Storage access was granted: the engine can now start (and with it TorrentService).
     */
    public void handlePermissionGranted() {
        this.session.start();
    }

    /**
     * The engine's torrents changed: the list is read again.
     */
    public void handleStateEvent() {
        this.filterSubject.onNext(Boolean.valueOf(true));
    }

    /**
     * With notifyChange false the new order is stored without notifying observers; they see it on
     * the next filterSubject emission or sortOrderValue read.
     */
    public void applySort(SortOrder sortOrder, boolean notifyChange) {
        this.sortOrder = sortOrder;
        if (notifyChange) {
            this.filterSubject.onNext(Boolean.valueOf(true));
        }
    }

    public void applySortAndFilter(SortOrder sortOrder, TorrentFilter filter, boolean notifyChange) {
        // Both values are replaced before the single emission below, so observers get one
        // notification covering the sort and filter change together.
        this.sortOrder = sortOrder;
        this.statusFilter = filter;
        if (notifyChange) {
            this.filterSubject.onNext(Boolean.valueOf(true));
        }
    }

    public void applyFilter(TorrentFilter filter, boolean notifyChange) {
        // Replaces only the status filter; the label filter and search text stay as they were.
        this.statusFilter = filter;
        if (notifyChange) {
            this.filterSubject.onNext(Boolean.valueOf(true));
        }
    }
}
