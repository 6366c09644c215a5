/*
 * TorrentFilter that checks a TorrentInfo against the view model's search text through
 * TorrentListViewModel.testSearchText; the query is read at each test, so later changes apply
 * without rebuilding.
 */
package mainscreen;

import filter.TorrentFilter;

import in.valletor.torrent.core.model.data.TorrentInfo;

public final class TorrentInfoFilterPredicate implements TorrentFilter {
    public final TorrentListViewModel viewModel;

    public TorrentInfoFilterPredicate(TorrentListViewModel torrentListViewModel) {
        this.viewModel = torrentListViewModel;
    }

    @Override
    public final boolean test(Object obj) {
        return TorrentListViewModel.testSearchText(this.viewModel, (TorrentInfo) obj);
    }
}
