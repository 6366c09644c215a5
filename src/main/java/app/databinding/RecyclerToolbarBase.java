/*
 * Declares typed references for a toolbar list screen: app bar, toolbar, coordinator,
 * swipe-refresh container, recycler and empty-state text. A concrete binding resolves each view,
 * and the constructor stores it in a public final field for direct access.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.valletor.torrent.ui.customviews.EmptyRecyclerView;
import in.valletor.torrent.ui.customviews.ThemedSwipeRefreshLayout;

public abstract class RecyclerToolbarBase extends ViewDataBinding {
	public final AppBarLayout appBarLayout;
	public final CoordinatorLayout coordinatorLayout;
	public final TextView emptyText;
	public final EmptyRecyclerView recyclerView;
	public final ThemedSwipeRefreshLayout swipeRefresh;
	public final Toolbar toolbar;
	/**
	 * The argument order is fixed. Subclasses must cast their slots to match it, which need not
	 * follow slot numbering.
	 */
	protected RecyclerToolbarBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, TextView emptyText, EmptyRecyclerView recyclerView, ThemedSwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
		super(bindingComponent, root, localFieldCount);
		this.appBarLayout = appBarLayout;
		this.coordinatorLayout = coordinatorLayout;
		this.emptyText = emptyText;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
		this.toolbar = toolbar;
	}
}
