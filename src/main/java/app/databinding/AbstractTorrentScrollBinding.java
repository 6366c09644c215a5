/*
 * Base type for a scrolling layout whose content is an included add-torrent-info binding. It keeps
 * the scroll view, that nested binding and the handler, and subclasses implement setViewModel so
 * that the handler can be passed down to the nested binding when they bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.ui.addtorrent.AddTorrentHandler;

public abstract class AbstractTorrentScrollBinding extends ViewDataBinding {

    @NonNull
    public final AddTorrentBase addTorrentInfo;
    @NonNull
    public final NestedScrollView scrollView;

    @Bindable
    protected AddTorrentHandler mViewModel;

    protected AbstractTorrentScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AddTorrentBase addTorrentInfo, NestedScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addTorrentInfo = addTorrentInfo;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(@Nullable AddTorrentHandler viewModel);

}
