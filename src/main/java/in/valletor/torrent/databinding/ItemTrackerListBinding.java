/*
 * Abstract binding for the tracker list item layout. It exposes just the root card as main and a
 * text view as trackerName. Its static inflate and bind overloads all lead to ViewDataBinding with
 * R.layout.item_tracker_list.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class ItemTrackerListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView main;
    @NonNull
    public final TextView trackerName;

    /**
     * The subclass passes the two views in this order. _localFieldCount sets how many observable
     * fields the base class tracks.
     */
    public ItemTrackerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView main
        , TextView trackerName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.main = main;
        this.trackerName = trackerName;
    }

    /**
     * Inflates with a null binding component, no parent and no attachment.
     */
    @NonNull
    public static ItemTrackerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    /**
     * Forwards with a null binding component. A non-null root gives layout parameters even when
     * the view is not attached.
     */
    @NonNull
    public static ItemTrackerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ItemTrackerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The fixed layout id means the result always describes item_tracker_list.
        return ViewDataBinding.<ItemTrackerListBinding>inflateInternal(inflater, R.layout.item_tracker_list, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemTrackerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemTrackerListBinding>inflateInternal(inflater, R.layout.item_tracker_list, root, attachToRoot, bindingComponent);
    }
    /**
     * For a view that is already inflated. No binding component is used.
     */
    public static ItemTrackerListBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Deprecated
    public static ItemTrackerListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base call finds or creates the binding for this layout id. The cast assumes the view
        // came from item_tracker_list.
        return (ItemTrackerListBinding)bind(bindingComponent, view, R.layout.item_tracker_list);
    }
}
