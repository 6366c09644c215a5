/*
 * Click listener for one torrent list row: it keeps the ViewHolder, the adapter's ClickListener
 * and the row's item, and on click passes them with the clicked view to
 * TorrentListAdapter.ViewHolder.handleClick. The fields are final, so each click reports the item
 * given to the constructor.
 */
package mainscreen;

import android.view.View;

import in.valletor.torrent.ui.main.TorrentListAdapter;
import in.valletor.torrent.ui.main.TorrentListItem;

public final class TorrentItemHolderClickListener implements View.OnClickListener {
    public final TorrentListAdapter.ViewHolder holder;
    public final TorrentListAdapter.ClickListener listener;
    public final TorrentListItem item;

    public TorrentItemHolderClickListener(TorrentListAdapter.ViewHolder holder, TorrentListAdapter.ClickListener listener,
            TorrentListItem torrentListItem) {
        this.holder = holder;
        this.listener = listener;
        this.item = torrentListItem;
    }

    @Override
    public final void onClick(View view) {
        TorrentListAdapter.ViewHolder.handleClick(this.holder, this.listener, this.item, view);
    }
}
