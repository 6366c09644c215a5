/*
 * TorrentFilter that passes a TorrentInfo only when TorrentListViewModel.testAllFilters accepts
 * it, meaning status, label and search-text filters all match; the filters are read on each test.
 */
package mainscreen;

import filter.TorrentFilter;

import in.valletor.torrent.core.model.data.TorrentInfo;

public final class TorrentInfoStatusPredicate implements TorrentFilter {
    public final TorrentListViewModel viewModel;

    public TorrentInfoStatusPredicate(TorrentListViewModel torrentListViewModel) {
        this.viewModel = torrentListViewModel;
    }

    @Override
    public final boolean test(Object obj) {
        return TorrentListViewModel.testAllFilters(this.viewModel, (TorrentInfo) obj);
    }
}
