/*
 * Holds the piece-map fragment layout's views as public final fields, together with a bindable
 * DetailTorrentViewModel. Callers hand the view model in through the abstract setViewModel, whose
 * subclass decides how the change is recorded and rebound; getViewModel returns whatever was last
 * stored in mViewModel. Every static inflate and bind overload resolves to
 * fragment_detail_torrent_pieces, and those without a component use DataBindingUtil's default
 * component.
 */
package in.valletor.torrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class FragmentDetailTorrentPiecesBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The capitalised field name follows the view id in the layout and is used as it stands.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup PieceViewtoggle;
    @NonNull
    public final com.google.android.material.button.MaterialButton circular;
    @NonNull
    public final View customScrollbar;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator initProgress;
    @NonNull
    public final com.google.android.material.button.MaterialButton linear;
    @NonNull
    public final in.valletor.torrent.ui.detailtorrent.pages.pieces.PiecesView pieceMap;
    @NonNull
    public final androidx.core.widget.NestedScrollView pieceMapScrollView;
    @NonNull
    public final android.widget.TextView piecesCount;
    @NonNull
    public final com.google.android.material.button.MaterialButton sqGrid;
    @Bindable
    protected in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel mViewModel;

    public FragmentDetailTorrentPiecesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButtonToggleGroup PieceViewtoggle
        , com.google.android.material.button.MaterialButton circular
        , View customScrollbar
        , com.google.android.material.progressindicator.CircularProgressIndicator initProgress
        , com.google.android.material.button.MaterialButton linear
        , in.valletor.torrent.ui.detailtorrent.pages.pieces.PiecesView pieceMap
        , androidx.core.widget.NestedScrollView pieceMapScrollView
        , android.widget.TextView piecesCount
        , com.google.android.material.button.MaterialButton sqGrid
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.PieceViewtoggle = PieceViewtoggle;
        this.circular = circular;
        this.customScrollbar = customScrollbar;
        this.initProgress = initProgress;
        this.linear = linear;
        this.pieceMap = pieceMap;
        this.pieceMapScrollView = pieceMapScrollView;
        this.piecesCount = piecesCount;
        this.sqGrid = sqGrid;
    }
    /**
     * Implemented in the subclass, which is where the new value is stored and a rebind is
     * requested.
     */
    public abstract void setViewModel(@Nullable in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel viewModel);
    @Nullable
    public in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }
    @NonNull
    public static FragmentDetailTorrentPiecesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailTorrentPiecesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDetailTorrentPiecesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment; the caller attaches the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_torrent_pieces, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentDetailTorrentPiecesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root as well as returned.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_torrent_pieces, root, attachToRoot, component);
    }
    public static FragmentDetailTorrentPiecesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDetailTorrentPiecesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast succeeds only for views that come from this layout id.
        return (FragmentDetailTorrentPiecesBinding)bind(component, view, R.layout.fragment_detail_torrent_pieces);
    }
}
