/*
 * Holds the views of a torrent info page: eight text views for hash, name, size, pieces, progress,
 * status, path and comment. It also declares setTorrentInfo, through which a subclass receives the
 * TorrentDetailState to display.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import detail.TorrentDetailState;

public abstract class TorrentInfoBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView hashText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView pieceText;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView pathText;
    @NonNull
    public final TextView commentText;

    protected TorrentInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView hashText, TextView nameText, TextView sizeText, TextView pieceText
        , TextView progressText, TextView statusText, TextView pathText, TextView commentText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hashText = hashText;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.pieceText = pieceText;
        this.progressText = progressText;
        this.statusText = statusText;
        this.pathText = pathText;
        this.commentText = commentText;
    }

    /**
     * Accepts null, so an implementation must cope with having no state.
     */
    public abstract void setTorrentInfo(@Nullable TorrentDetailState torrentInfo);

    /**
     * Holds the state a subclass receives through setTorrentInfo; this class never assigns it.
     */
    protected TorrentDetailState mTorrent;

}
