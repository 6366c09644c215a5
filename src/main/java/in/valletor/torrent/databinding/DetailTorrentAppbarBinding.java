/*
 * Exposes the toolbar of detail_torrent_appbar and creates the binding through ViewDataBinding.
 * The overloads without a component pass null to their deprecated twins. Those twins call
 * inflateInternal or bind with R.layout.detail_torrent_appbar, which lets the mapper build the
 * concrete subclass.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import in.valletor.torrent.R;

/**
 * Binding for detail_torrent_appbar, the app bar included by every fragment_detail_torrent
 * variant. No variables are bound.
 */
public abstract class DetailTorrentAppbarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  public DetailTorrentAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * root and attachToRoot go to inflateInternal unchanged, so the usual LayoutInflater rules for a
   * parent apply.
   */
  @NonNull
  public static DetailTorrentAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DetailTorrentAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailTorrentAppbarBinding>inflateInternal(inflater, R.layout.detail_torrent_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static DetailTorrentAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the Object overload below, so no parent is used and the result is attached
    // nowhere.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DetailTorrentAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailTorrentAppbarBinding>inflateInternal(inflater, R.layout.detail_torrent_appbar, null, false, component);
  }

  public static DetailTorrentAppbarBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DetailTorrentAppbarBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the class from the layout ID. The cast holds only for a root
    // inflated from detail_torrent_appbar.
    return (DetailTorrentAppbarBinding) ViewDataBinding.bind(component, view, R.layout.detail_torrent_appbar);
  }
}
