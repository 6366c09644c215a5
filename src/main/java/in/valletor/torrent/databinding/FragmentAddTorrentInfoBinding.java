/*
 * Abstract binding for the add-torrent info layout. It holds the included AddTorrentInfoBinding,
 * the scrolling root and the view model variable. Every static inflate and bind overload resolves
 * to R.layout.fragment_add_torrent_info, and the concrete subclass returned for that layout
 * supplies setViewModel.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.addtorrent.AddTorrentViewModel;

public abstract class FragmentAddTorrentInfoBinding extends ViewDataBinding {
  @NonNull
  public final AddTorrentInfoBinding info;

  @NonNull
  public final NestedScrollView main;

  /**
   * Written by the subclasses in setViewModel and read back by getViewModel. It may be null.
   */
  @Bindable
  protected AddTorrentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks.
   */
  public FragmentAddTorrentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddTorrentInfoBinding info, NestedScrollView main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.main = main;
  }

  public abstract void setViewModel(@Nullable AddTorrentViewModel viewModel);

  @Nullable
  public AddTorrentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddTorrentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentAddTorrentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAddTorrentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddTorrentInfoBinding>inflateInternal(inflater, R.layout.fragment_add_torrent_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddTorrentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the inflated view and binding always belong to
    // fragment_add_torrent_info.
    return ViewDataBinding.<FragmentAddTorrentInfoBinding>inflateInternal(inflater, R.layout.fragment_add_torrent_info, root, attachToRoot, component);
  }

  public static FragmentAddTorrentInfoBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAddTorrentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of fragment_add_torrent_info.
    return (FragmentAddTorrentInfoBinding)bind(component, view, R.layout.fragment_add_torrent_info);
  }
}
