/*
 * Holds typed references to the views of the tracker list layout and offers static inflate and
 * bind helpers for it. The views are three LinearLayout and TextView pairs (dht, lsd, pex), a
 * LinearLayout named dlpLayout, an EmptyRecyclerView and a TextView named emptyViewTrackerList. It
 * declares no bindable variable and no change handling, so setting text, visibility or adapter
 * contents is left to the code that holds the binding.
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
import in.valletor.torrent.ui.customviews.EmptyRecyclerView;

public abstract class FragmentDetailTorrentTrackerListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout dht;

    @NonNull
    public final TextView dhtStatus;

    @NonNull
    public final LinearLayout dlpLayout;

    @NonNull
    public final TextView emptyViewTrackerList;

    @NonNull
    public final LinearLayout lsd;

    @NonNull
    public final TextView lsdStatus;

    @NonNull
    public final LinearLayout pex;

    @NonNull
    public final TextView pexStatus;

    @NonNull
    public final EmptyRecyclerView trackerList;

    /**
     * Only stores the views it is given. _localFieldCount is passed through to ViewDataBinding
     * unchanged.
     */
    public FragmentDetailTorrentTrackerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout dht, TextView dhtStatus, LinearLayout dlpLayout, TextView emptyViewTrackerList,
        LinearLayout lsd, TextView lsdStatus, LinearLayout pex, TextView pexStatus,
        EmptyRecyclerView trackerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dht = dht;
        this.dhtStatus = dhtStatus;
        this.dlpLayout = dlpLayout;
        this.emptyViewTrackerList = emptyViewTrackerList;
        this.lsd = lsd;
        this.lsdStatus = lsdStatus;
        this.pex = pex;
        this.pexStatus = pexStatus;
        this.trackerList = trackerList;
    }

    /**
     * With no component argument, the null default component is used.
     */
    @NonNull
    public static FragmentDetailTorrentTrackerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent, so the new root is not attached to any container.
     */
    @NonNull
    public static FragmentDetailTorrentTrackerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Inflates with no parent and without attaching, using the given component.
     */
    @NonNull
    @Deprecated
    public static FragmentDetailTorrentTrackerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_torrent_tracker_list, null, false, component);
    }

    /**
     * All inflate paths end here or in the overload above, with this layout's resource id.
     */
    @NonNull
    @Deprecated
    public static FragmentDetailTorrentTrackerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_torrent_tracker_list, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view of this layout, using the default component.
     */
    public static FragmentDetailTorrentTrackerListBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * The result of ViewDataBinding.bind is cast to this type.
     */
    @Deprecated
    public static FragmentDetailTorrentTrackerListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDetailTorrentTrackerListBinding)bind(component, view, R.layout.fragment_detail_torrent_tracker_list);
    }
}
