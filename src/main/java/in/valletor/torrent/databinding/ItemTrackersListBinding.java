/*
 * Abstract binding for the trackers list item layout. It exposes a root card, a container and
 * three text views for message, status and url. Each static inflate or bind overload ends in a
 * ViewDataBinding call keyed to R.layout.item_trackers_list.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class ItemTrackersListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView url;

    /**
     * The subclass resolves the views and passes them in this order. The three TextView parameters
     * share one type, so a wrong order would still compile.
     */
    public ItemTrackersListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView card
        , LinearLayout main
        , TextView message
        , TextView status
        , TextView url
        ) {
        // _localFieldCount tells the base class how many observable fields to watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.main = main;
        this.message = message;
        this.status = status;
        this.url = url;
    }

    /**
     * Uses a null binding component, no parent and no attachment.
     */
    @NonNull
    public static ItemTrackersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    /**
     * Forwards with a null component. The given root can supply layout parameters without the view
     * being added to it.
     */
    @NonNull
    public static ItemTrackersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ItemTrackersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout id fixed here ties every result to item_trackers_list.
        return ViewDataBinding.<ItemTrackersListBinding>inflateInternal(inflater, R.layout.item_trackers_list, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemTrackersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemTrackersListBinding>inflateInternal(inflater, R.layout.item_trackers_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an existing view with no binding component.
     */
    public static ItemTrackersListBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Deprecated
    public static ItemTrackersListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding through this layout id. The cast assumes the view was
        // inflated from item_trackers_list.
        return (ItemTrackersListBinding)bind(bindingComponent, view, R.layout.item_trackers_list);
    }
}
