/*
 * Abstract holder for a pull-to-refresh list screen: a coordinator layout, a swipe-refresh
 * wrapper, a recycler view with its empty-state text, and a floating action button. The views are
 * passed in by a subclass and stay fixed, and no binding variables are declared here, so it
 * carries only view references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.valletor.torrent.ui.customviews.EmptyRecyclerView;
import in.valletor.torrent.ui.customviews.ThemedSwipeRefreshLayout;

public abstract class RefreshBindingBase extends androidx.databinding.ViewDataBinding {

    // fields
    public final FloatingActionButton fab;
    public final CoordinatorLayout coordinator;
    public final TextView emptyText;
    public final EmptyRecyclerView recyclerView;
    public final ThemedSwipeRefreshLayout swipeRefresh;

    protected RefreshBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab, CoordinatorLayout coordinator, TextView emptyText, EmptyRecyclerView recyclerView, ThemedSwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.coordinator = coordinator;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
