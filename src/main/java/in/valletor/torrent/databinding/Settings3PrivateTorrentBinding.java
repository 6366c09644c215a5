/*
 * Declares the typed view handles for the settings3_private_torrent layout and the static entry
 * points that produce a binding for it. Every bind and inflate overload ends in ViewDataBinding's
 * bind or inflateInternal with that layout id. The overloads taking no component fill in
 * DataBindingUtil's default component. A concrete subclass supplies the actual views through the
 * constructor.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class Settings3PrivateTorrentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final SwitchWidgetBinding switchLayout;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The three fields are final and assigned
   * only here, so a binding keeps the same views for its whole life.
   */
  public Settings3PrivateTorrentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, SwitchWidgetBinding switchLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.switchLayout = switchLayout;
    this.title = title;
  }

  /**
   * Binds a view that is already inflated; the layout id passed further down lets the lookup match
   * the view to this particular layout.
   */
  public static Settings3PrivateTorrentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Settings3PrivateTorrentBinding bind(@NonNull View view, @Nullable Object component) {
    return (Settings3PrivateTorrentBinding)bind(component, view, R.layout.settings3_private_torrent);
  }

  @NonNull
  public static Settings3PrivateTorrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Settings3PrivateTorrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Settings3PrivateTorrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Settings3PrivateTorrentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings3_private_torrent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Settings3PrivateTorrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root gets no LayoutParams from a container and is never attached.
    return (Settings3PrivateTorrentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings3_private_torrent, null, false, component);
  }
}
