/*
 * Gives typed access to the views of the settings3_identity_block layout: ImageView01, a root
 * LinearLayout, a nested SwitchWidgetBinding and a title. Static factories either inflate that
 * layout or wrap a view already inflated from it. Overloads without a component pass null to the
 * deprecated overloads, which call ViewDataBinding's bind or inflateInternal with this layout id
 * and cast the result. Each view field is final and assigned once in the constructor, so callers
 * read the views directly.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class Settings3IdentityBlockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final LinearLayout layout;

  /**
   * The switch's inner views are reached through this nested binding, not as direct fields.
   */
  @NonNull
  public final SwitchWidgetBinding switchLayout;

  @NonNull
  public final TextView title;

  /**
   * Parameter order is ImageView01, layout, switchLayout, title; the subclass must pass its slots
   * in this order.
   */
  public Settings3IdentityBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ImageView01, LinearLayout layout,
      SwitchWidgetBinding switchLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageView01 = ImageView01;
    this.layout = layout;
    this.switchLayout = switchLayout;
    this.title = title;
  }

  @Deprecated
  public static Settings3IdentityBlockBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view from settings3_identity_block; the cast relies on the binding class
    // registered for that layout id.
    return (Settings3IdentityBlockBinding)bind(component, view, R.layout.settings3_identity_block);
  }

  @Deprecated
  @NonNull
  public static Settings3IdentityBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must attach getRoot().
    return (Settings3IdentityBlockBinding)inflateInternal(inflater, R.layout.settings3_identity_block, null, false, component);
  }

  public static Settings3IdentityBlockBinding bind(@NonNull View view) {
    // Delegates with a null binding component.
    return bind(view, null);
  }

  @NonNull
  public static Settings3IdentityBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static Settings3IdentityBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree joins root; otherwise root only provides layout parameters.
    return (Settings3IdentityBlockBinding)inflateInternal(inflater, R.layout.settings3_identity_block, root, attachToRoot, component);
  }

  @NonNull
  public static Settings3IdentityBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as above with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }
}
