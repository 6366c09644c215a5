/*
 * Base type for the add-torrent screen binding. It holds final references to a content layout, a
 * footer, a list, two text views and a progress bar, plus the handler that a concrete subclass
 * reads when it binds. Subclasses locate the views and pass them to the constructor, then
 * implement setViewModel to store the handler and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.valletor.torrent.ui.addtorrent.AddTorrentHandler;

public abstract class AbstractAddTorrentBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @Bindable
    protected AddTorrentHandler mAddTorrentViewModel;

    /**
     * Views arrive in this positional order, not field order, so a subclass must pass them in
     * exactly this sequence.
     */
    protected AbstractAddTorrentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, TextView emptyText, TextView sizeText, ContentLoadingProgressBar progressBar, RelativeLayout contentLayout, LinearLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.sizeText = sizeText;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(@Nullable AddTorrentHandler viewModel);

}
