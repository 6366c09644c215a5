/*
 * Declares typed handles for the eight TextViews of the torrent state layout, a bindable view
 * model slot, and the static inflate and bind entry points for that layout. Updating the views is
 * left to a subclass, which must supply setViewModel. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout's resource id. The bind overloads end in
 * ViewDataBinding.bind, whose result is cast to this type.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class FragmentDetailTorrentStateBinding extends ViewDataBinding {

    @NonNull
    public final TextView ETA;

    @NonNull
    public final TextView availability;

    @NonNull
    public final TextView downloading;

    @NonNull
    public final TextView leechers;

    @NonNull
    public final TextView pieces;

    @NonNull
    public final TextView seeds;

    @NonNull
    public final TextView shareRatio;

    @NonNull
    public final TextView speed;

    /**
     * Written by a subclass's setViewModel and read back through getViewModel. It may be null.
     */
    @Bindable
    protected in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable objects the subclass watches. The views arrive
     * already cast from the mapped layout.
     */
    public FragmentDetailTorrentStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView ETA, TextView availability, TextView downloading, TextView leechers, TextView pieces,
        TextView seeds, TextView shareRatio, TextView speed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ETA = ETA;
        this.availability = availability;
        this.downloading = downloading;
        this.leechers = leechers;
        this.pieces = pieces;
        this.seeds = seeds;
        this.shareRatio = shareRatio;
        this.speed = speed;
    }

    @Nullable
    public in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel viewModel);

    /**
     * Passes a null component, so the default binding component is used.
     */
    @NonNull
    public static FragmentDetailTorrentStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentDetailTorrentStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Inflates with no parent and without attaching, whatever component is passed.
     */
    @NonNull
    @Deprecated
    public static FragmentDetailTorrentStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_torrent_state, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentDetailTorrentStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_torrent_state, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view of this layout, using the default component.
     */
    public static FragmentDetailTorrentStateBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentDetailTorrentStateBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDetailTorrentStateBinding)bind(component, view, R.layout.fragment_detail_torrent_state);
    }
}
