/*
 * Declares typed references for a list screen: root and frame layouts, a coordinator, a recycler,
 * an empty-state text and a nested FabLayoutBinding. A concrete binding resolves each one, and the
 * constructor stores it in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.ui.customviews.EmptyRecyclerView;

public abstract class RecyclerFrameBase extends ViewDataBinding {
	public final LinearLayout rootLayout;
	public final TextView emptyText;
	public final CoordinatorLayout coordinatorLayout;
	/**
	 * A nested binding object rather than a view. Its type differs from the other fields.
	 */
	public final FabLayoutBinding emptyBinding;
	public final EmptyRecyclerView recyclerView;
	public final FrameLayout frameLayout;
	/**
	 * localFieldCount goes unchanged to ViewDataBinding to size its observed-field tracking.
	 */
	protected RecyclerFrameBase(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView emptyText, CoordinatorLayout coordinatorLayout, FabLayoutBinding emptyBinding, EmptyRecyclerView recyclerView, FrameLayout frameLayout) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.emptyText = emptyText;
		this.coordinatorLayout = coordinatorLayout;
		this.emptyBinding = emptyBinding;
		this.recyclerView = recyclerView;
		this.frameLayout = frameLayout;
	}
}
