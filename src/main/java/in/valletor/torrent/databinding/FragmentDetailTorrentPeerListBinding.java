/*
 * Holds the peer-list fragment layout's views as public final fields: two buttons, an empty-state
 * text, an EmptyRecyclerView and the binding of the included seeded layout. The static inflate and
 * bind overloads all resolve to fragment_detail_torrent_peer_list; overloads without a component
 * pass DataBindingUtil's default component. It declares no bindable variable, so a subclass has
 * only views to connect.
 */
package in.valletor.torrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class FragmentDetailTorrentPeerListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton addPeer;
    @NonNull
    public final com.google.android.material.button.MaterialButton clearPeer;
    @NonNull
    public final android.widget.TextView emptyViewPeerList;
    @NonNull
    public final in.valletor.torrent.ui.customviews.EmptyRecyclerView peerList;
    @NonNull
    public final in.valletor.torrent.databinding.ItemSeededBinding seeded;
    /**
     * Subclasses pass the views already located in the layout; the fields are final and set once
     * here.
     */
    public FragmentDetailTorrentPeerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton addPeer
        , com.google.android.material.button.MaterialButton clearPeer
        , android.widget.TextView emptyViewPeerList
        , in.valletor.torrent.ui.customviews.EmptyRecyclerView peerList
        , in.valletor.torrent.databinding.ItemSeededBinding seeded
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPeer = addPeer;
        this.clearPeer = clearPeer;
        this.emptyViewPeerList = emptyViewPeerList;
        this.peerList = peerList;
        this.seeded = seeded;
    }
    @NonNull
    public static FragmentDetailTorrentPeerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailTorrentPeerListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDetailTorrentPeerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is never attached; the caller adds
        // it to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_torrent_peer_list, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentDetailTorrentPeerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_torrent_peer_list, root, attachToRoot, component);
    }
    public static FragmentDetailTorrentPeerListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDetailTorrentPeerListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from this same layout id.
        return (FragmentDetailTorrentPeerListBinding)bind(component, view, R.layout.fragment_detail_torrent_peer_list);
    }
}
