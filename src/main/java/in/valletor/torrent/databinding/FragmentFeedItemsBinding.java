/*
 * Holds typed handles on the views of the fragment_feed_items layout: an app bar with its toolbar,
 * the coordinator root, an empty-state text, the item list and its swipe-to-refresh container.
 * Every inflate overload is a thin wrapper that ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_feed_items. Both bind overloads end in ViewDataBinding's bind with the same
 * layout id, and each result is cast to this type. The six final view fields are assigned once, in
 * the constructor that a concrete subclass calls with views it has already located.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.customviews.EmptyRecyclerView;
import in.valletor.torrent.ui.customviews.ThemedSwipeRefreshLayout;

public abstract class FragmentFeedItemsBinding extends ViewDataBinding {
    /**
     * The fields are public and final, so callers reach the views through them without
     * findViewById, and no field changes after construction.
     */
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView emptyViewFeedItems;
    @NonNull
    public final EmptyRecyclerView feedItemsList;
    @NonNull
    public final ThemedSwipeRefreshLayout swipeContainer;
    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields to track; each
     * view argument must be non-null, matching the field annotations.
     */
    public FragmentFeedItemsBinding(Object _bindingComponent, View _root,
                                       int _localFieldCount, AppBarLayout appBar,
                                       CoordinatorLayout coordinatorLayout,
                                       TextView emptyViewFeedItems, EmptyRecyclerView feedItemsList,
                                       ThemedSwipeRefreshLayout swipeContainer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyViewFeedItems = emptyViewFeedItems;
        this.feedItemsList = feedItemsList;
        this.swipeContainer = swipeContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentFeedItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentFeedItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument Object overload with a null component, so the view is
        // inflated without a parent, is not attached, and gets no parent layout params.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentFeedItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root makes attachToRoot irrelevant; with a root present and attachToRoot true,
        // the layout is added to root.
        return ((FragmentFeedItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_items, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static FragmentFeedItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates detached, with no parent.
        return ((FragmentFeedItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_items, null, false, component));
    }

    public static FragmentFeedItemsBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, with no component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentFeedItemsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the lookup is checked against fragment_feed_items before the
        // result is cast.
        return (FragmentFeedItemsBinding)bind(component, view, R.layout.fragment_feed_items);
    }
}
