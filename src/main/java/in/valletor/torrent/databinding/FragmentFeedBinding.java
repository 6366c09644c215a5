/*
 * Holds typed handles on the views of the fragment_feed layout: a floating add button, the
 * coordinator root, an empty-state text, the feed list and its swipe-to-refresh container. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_feed, and both
 * bind overloads end in ViewDataBinding's bind with the same layout id. Each of them casts the
 * result to this type. The view fields are final and are set once by the constructor, which a
 * concrete subclass calls after it has located the views.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.customviews.EmptyRecyclerView;
import in.valletor.torrent.ui.customviews.ThemedSwipeRefreshLayout;

public abstract class FragmentFeedBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton addChannel;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView emptyViewFeeds;
    @NonNull
    public final EmptyRecyclerView feedList;
    @NonNull
    public final ThemedSwipeRefreshLayout swipeContainer;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
     * tracks; each view argument must be non-null, as the field annotations require.
     */
    public FragmentFeedBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, FloatingActionButton addChannel,
                                  CoordinatorLayout coordinatorLayout,
                                  TextView emptyViewFeeds, EmptyRecyclerView feedList,
                                  ThemedSwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addChannel = addChannel;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyViewFeeds = emptyViewFeeds;
        this.feedList = feedList;
        this.swipeContainer = swipeContainer;
    }

    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument Object overload with a null component, so the layout is
        // inflated with no parent and is not attached, and no parent layout params are applied to
        // its root.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, attachToRoot has no effect; when root is present and attachToRoot is
        // true, the inflated layout is added to root.
        return ((FragmentFeedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((FragmentFeedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed, null, false, component));
    }

    public static FragmentFeedBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, with no component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentFeedBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the lookup is checked against fragment_feed before the result
        // is cast.
        return (FragmentFeedBinding)bind(component, view, R.layout.fragment_feed);
    }
}
