/*
 * RxJava consumer that sets its refresh layout's spinner from each emitted Boolean; any other
 * value throws ClassCastException.
 */
package app.ui.feed;

import io.reactivex.functions.Consumer;

import in.valletor.torrent.ui.customviews.ThemedSwipeRefreshLayout;

public final class RefreshingConsumer implements Consumer {
    public final ThemedSwipeRefreshLayout refreshLayout;

    public RefreshingConsumer(ThemedSwipeRefreshLayout themedSwipeRefreshLayout) {
        this.refreshLayout = themedSwipeRefreshLayout;
    }

    @Override
    public final void accept(Object obj) {
        this.refreshLayout.setRefreshing(((Boolean) obj).booleanValue());
    }
}
