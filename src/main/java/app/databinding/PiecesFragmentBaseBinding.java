/*
 * Holds the views of the pieces page: a progress bar, the custom PiecesView, a scroll view and a
 * size text. It also declares setTorrent, through which a subclass receives the TorrentDetailState
 * it renders.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import detail.TorrentDetailState;
import in.valletor.torrent.ui.detailtorrent.pages.pieces.PiecesView;

public abstract class PiecesFragmentBaseBinding extends ViewDataBinding {

    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final PiecesView piecesView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView sizeText;

    protected PiecesFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentLoadingProgressBar progressBar, PiecesView piecesView
        , NestedScrollView scrollView, TextView sizeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.piecesView = piecesView;
        this.scrollView = scrollView;
        this.sizeText = sizeText;
    }

    public abstract void setTorrent(@Nullable TorrentDetailState torrent);

    /**
     * Written by the subclass's setTorrent and read when its bindings execute; this class never
     * assigns it.
     */
    protected TorrentDetailState mTorrent;

}
