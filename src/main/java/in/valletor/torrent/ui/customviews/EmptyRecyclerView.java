/*
 * Swaps visibility between this list and a separate placeholder view, depending on whether the
 * current adapter holds any items. setAdapter moves one observer from the old adapter to the new
 * one, so later inserts, removals and full changes call updateEmptyState. That method also
 * publishes emptiness to the shared Supporting.torrentsEmpty flag. Adapter and empty view can be
 * set in either order, since nothing happens until both exist.
 */
package in.valletor.torrent.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.valletor.torrent.implemented.Supporting;

public class EmptyRecyclerView extends RecyclerView {

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View emptyView;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    void updateEmptyState() {
        // While either the empty view or the adapter is missing, nothing changes and torrentsEmpty
        // keeps its previous value.
        if (emptyView != null && getAdapter() != null) {
            boolean emptyViewShouldVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewShouldVisible ? View.VISIBLE : View.GONE);
            setVisibility(emptyViewShouldVisible ? View.GONE : View.VISIBLE);

            Supporting.torrentsEmpty = getAdapter().getItemCount() == 0;
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        final RecyclerView.Adapter oldAdapter = getAdapter();
        // The old adapter is unregistered first, so its later changes cannot toggle visibility for
        // a list it no longer backs.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        updateEmptyState();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyState();
    }
}
