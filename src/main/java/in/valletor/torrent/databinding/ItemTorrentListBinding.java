/*
 * Abstract binding for the torrent list item layout. It holds twelve views as final fields: the
 * root card, a status image, two plain views, a container, two image buttons and five text views.
 * The static inflate and bind overloads all reach ViewDataBinding through
 * R.layout.item_torrent_list, so every binding they return describes that layout.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class ItemTorrentListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final ImageView checkStatus;
    /**
     * Typed only as View, so callers get no narrower API from this field.
     */
    @NonNull
    public final View circularwavyView;
    @NonNull
    public final LinearLayout itemTorrentList;
    /**
     * Also typed as plain View, like circularwavyView.
     */
    @NonNull
    public final View linrarwavyView;
    @NonNull
    public final ImageButton logoTorrent;
    @NonNull
    public final ImageButton pauseTorrent;
    @NonNull
    public final TextView torrentDownloadCounter;
    @NonNull
    public final TextView torrentDownloadUploadSpeed;
    @NonNull
    public final TextView torrentError;
    @NonNull
    public final TextView torrentName;
    @NonNull
    public final TextView torrentStatus;

    /**
     * The subclass supplies every view already resolved, in this exact order. Swapping two
     * arguments of the same type, such as the TextViews, would still compile but would bind the
     * wrong views.
     */
    public ItemTorrentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView card
        , ImageView checkStatus
        , View circularwavyView
        , LinearLayout itemTorrentList
        , View linrarwavyView
        , ImageButton logoTorrent
        , ImageButton pauseTorrent
        , TextView torrentDownloadCounter
        , TextView torrentDownloadUploadSpeed
        , TextView torrentError
        , TextView torrentName
        , TextView torrentStatus
        ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.checkStatus = checkStatus;
        this.circularwavyView = circularwavyView;
        this.itemTorrentList = itemTorrentList;
        this.linrarwavyView = linrarwavyView;
        this.logoTorrent = logoTorrent;
        this.pauseTorrent = pauseTorrent;
        this.torrentDownloadCounter = torrentDownloadCounter;
        this.torrentDownloadUploadSpeed = torrentDownloadUploadSpeed;
        this.torrentError = torrentError;
        this.torrentName = torrentName;
        this.torrentStatus = torrentStatus;
    }

    /**
     * Uses a null binding component with no parent and no attachment.
     */
    @NonNull
    public static ItemTorrentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    /**
     * Forwards with a null binding component. The root, if given, supplies layout parameters even
     * when attachToRoot is false.
     */
    @NonNull
    public static ItemTorrentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ItemTorrentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Fixing the layout id here is what ties the result to item_torrent_list.
        return ViewDataBinding.<ItemTorrentListBinding>inflateInternal(inflater, R.layout.item_torrent_list, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemTorrentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<ItemTorrentListBinding>inflateInternal(inflater, R.layout.item_torrent_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an already inflated view with no binding component.
     */
    public static ItemTorrentListBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Deprecated
    public static ItemTorrentListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base call resolves the binding from the view and this layout id. The cast assumes
        // the view was inflated from item_torrent_list.
        return (ItemTorrentListBinding)bind(bindingComponent, view, R.layout.item_torrent_list);
    }
}
