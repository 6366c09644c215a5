/*
 * Click listener for one torrent list row: it keeps the row's item, a Context and the adapter's
 * ClickListener, and on click passes these plus the clicked view to
 * TorrentListAdapter.ViewHolder.handleContextClick. The fields are final, so the item reported is
 * always the one given to the constructor.
 */
package mainscreen;

import android.content.Context;
import android.view.View;

import in.valletor.torrent.ui.main.TorrentListAdapter;
import in.valletor.torrent.ui.main.TorrentListItem;

public final class TorrentItemContextClickListener implements View.OnClickListener {
    public final Context context;
    public final TorrentListItem item;
    public final TorrentListAdapter.ClickListener listener;

    public TorrentItemContextClickListener(TorrentListItem torrentListItem, Context context, TorrentListAdapter.ClickListener listener) {
        this.item = torrentListItem;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        TorrentListAdapter.ViewHolder.handleContextClick(this.item, this.context, this.listener, view);
    }
}
