/*
 * Gives typed access to the views of the settings3_local_peer_discovery layout: a MaterialButton,
 * a root LinearLayout and a title. Static factories build the binding by inflating that layout or
 * by wrapping a view inflated from it. The overloads without a component argument pass null to the
 * deprecated overloads. Those call ViewDataBinding's bind or inflateInternal with this layout id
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

import com.google.android.material.button.MaterialButton;

import in.valletor.torrent.R;

public abstract class Settings3LocalPeerDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  /**
   * Arguments arrive as btn, layout, title; the subclass orders its array slots to match.
   */
  public Settings3LocalPeerDiscoveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btn, LinearLayout layout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.layout = layout;
    this.title = title;
  }

  @Deprecated
  public static Settings3LocalPeerDiscoveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from settings3_local_peer_discovery; the cast depends on the
    // binding class registered for that layout id.
    return (Settings3LocalPeerDiscoveryBinding)bind(component, view, R.layout.settings3_local_peer_discovery);
  }

  @Deprecated
  @NonNull
  public static Settings3LocalPeerDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller adds getRoot() to a hierarchy.
    return (Settings3LocalPeerDiscoveryBinding)inflateInternal(inflater, R.layout.settings3_local_peer_discovery, null, false, component);
  }

  public static Settings3LocalPeerDiscoveryBinding bind(@NonNull View view) {
    // Delegates with a null binding component.
    return bind(view, null);
  }

  @NonNull
  public static Settings3LocalPeerDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static Settings3LocalPeerDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return (Settings3LocalPeerDiscoveryBinding)inflateInternal(inflater, R.layout.settings3_local_peer_discovery, root, attachToRoot, component);
  }

  @NonNull
  public static Settings3LocalPeerDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }
}
