/*
 * Abstract binding for the downloadable file item layout. It exposes the layout's divider, icon,
 * name, selection checkbox and size views as final fields. Its static inflate and bind overloads
 * all lead to ViewDataBinding calls tied to R.layout.item_torrent_downloadable_file.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class ItemTorrentDownloadableFileBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    public final CheckBox selected;
    @NonNull
    public final TextView size;

    /**
     * The views arrive already looked up from the subclass, in this exact parameter order.
     * _localFieldCount tells the base class how many observable fields to track.
     */
    public ItemTorrentDownloadableFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ImageView icon
        , TextView name
        , CheckBox selected
        , TextView size
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.name = name;
        this.selected = selected;
        this.size = size;
    }

    /**
     * Goes through the deprecated two-argument overload with a null binding component. The result
     * is inflated with no parent and not attached.
     */
    @NonNull
    public static ItemTorrentDownloadableFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    /**
     * Passes a null binding component. Supplying root without attaching it still lets the parent's
     * layout parameters shape the inflated view.
     */
    @NonNull
    public static ItemTorrentDownloadableFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ItemTorrentDownloadableFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout id is fixed here, so the returned binding always describes
        // item_torrent_downloadable_file.
        return ViewDataBinding.<ItemTorrentDownloadableFileBinding>inflateInternal(inflater, R.layout.item_torrent_downloadable_file, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemTorrentDownloadableFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemTorrentDownloadableFileBinding>inflateInternal(inflater, R.layout.item_torrent_downloadable_file, root, attachToRoot, bindingComponent);
    }
    /**
     * Use this for a view that was inflated without binding, such as one taken from an existing
     * hierarchy. No binding component is passed.
     */
    public static ItemTorrentDownloadableFileBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Deprecated
    public static ItemTorrentDownloadableFileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind looks up or creates the binding for this layout id. The cast relies on the
        // view coming from item_torrent_downloadable_file.
        return (ItemTorrentDownloadableFileBinding)bind(bindingComponent, view, R.layout.item_torrent_downloadable_file);
    }
}
