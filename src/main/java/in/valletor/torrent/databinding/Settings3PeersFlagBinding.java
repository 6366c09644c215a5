/*
 * Gives typed access to the views of the settings3_peers_flag layout: a root LinearLayout, a
 * nested SwitchWidgetBinding and a title. Static factories create the binding by inflating that
 * layout or by wrapping a view already inflated from it. The short overloads pass a null component
 * to the deprecated ones, which call ViewDataBinding's bind or inflateInternal with this layout id
 * and cast the result. Fields are final and set once in the constructor.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class Settings3PeersFlagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  /**
   * The switch's own views are reached through this nested binding.
   */
  @NonNull
  public final SwitchWidgetBinding switchLayout;

  @NonNull
  public final TextView title;

  /**
   * Stores the views handed in by the concrete subclass; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public Settings3PeersFlagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, SwitchWidgetBinding switchLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.switchLayout = switchLayout;
    this.title = title;
  }

  @Deprecated
  public static Settings3PeersFlagBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view from settings3_peers_flag; the cast relies on the binding class
    // registered for that layout id.
    return (Settings3PeersFlagBinding)bind(component, view, R.layout.settings3_peers_flag);
  }

  @Deprecated
  @NonNull
  public static Settings3PeersFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller attaches getRoot().
    return (Settings3PeersFlagBinding)inflateInternal(inflater, R.layout.settings3_peers_flag, null, false, component);
  }

  public static Settings3PeersFlagBinding bind(@NonNull View view) {
    // Delegates with a null binding component.
    return bind(view, null);
  }

  @NonNull
  public static Settings3PeersFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static Settings3PeersFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true the tree is added
    // to it.
    return (Settings3PeersFlagBinding)inflateInternal(inflater, R.layout.settings3_peers_flag, root, attachToRoot, component);
  }

  @NonNull
  public static Settings3PeersFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }
}
