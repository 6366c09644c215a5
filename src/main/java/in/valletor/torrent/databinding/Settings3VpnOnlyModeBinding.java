/*
 * Holds typed references to the views of the settings3_vpn_only_mode layout: a LinearLayout root,
 * title and summary text, an icon, and an included switch exposed as its own SwitchWidgetBinding.
 * A concrete subclass locates the views and passes them to the constructor, which stores each one
 * in a final field. The static bind and inflate methods pass this layout's id to ViewDataBinding,
 * which builds the matching binding. The overloads without a binding component pass null and
 * funnel into the ones that take one.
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
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class Settings3VpnOnlyModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView summary;

  @NonNull
  public final SwitchWidgetBinding switchLayout;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The five
   * views are stored exactly as the subclass passes them, so a null argument ends up as a null
   * field.
   */
  public Settings3VpnOnlyModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ImageView01, LinearLayout layout, TextView summary,
      SwitchWidgetBinding switchLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageView01 = ImageView01;
    this.layout = layout;
    this.summary = summary;
    this.switchLayout = switchLayout;
    this.title = title;
  }

  @Deprecated
  public static Settings3VpnOnlyModeBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Delegates to ViewDataBinding with this layout's id; the cast relies on that call returning a
    // binding for settings3_vpn_only_mode.
    return (Settings3VpnOnlyModeBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.settings3_vpn_only_mode);
  }

  @Deprecated
  @NonNull
  public static Settings3VpnOnlyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (Settings3VpnOnlyModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings3_vpn_only_mode, root, attachToRoot, _bindingComponent);
  }

  public static Settings3VpnOnlyModeBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static Settings3VpnOnlyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static Settings3VpnOnlyModeBinding inflate(@NonNull LayoutInflater inflater) {
    // A two-argument call with null matches only the overload taking an Object component, so this
    // inflates with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static Settings3VpnOnlyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null root the inflater has no parent to build layout params from, and nothing is
    // attached, so the caller must add the returned root view itself.
    return (Settings3VpnOnlyModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings3_vpn_only_mode, null, false, _bindingComponent);
  }
}
