/*
 * Gives typed access to the settings3_adv_safe_shutdown layout: an icon, the container row, title
 * and summary text views, and a nested switch binding. Callers get an instance by inflating the
 * layout or by binding a view that already exists. All overloads resolve to a ViewDataBinding call
 * using R.layout.settings3_adv_safe_shutdown, and the shorter forms supply null for the component
 * and, where omitted, for the parent. The concrete subclass hands the resolved views to the
 * constructor, which is the only place the fields are set.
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

public abstract class Settings3AdvSafeShutdownBinding extends ViewDataBinding {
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
   * Copies each resolved view into its final field, and passes the local field count on to
   * ViewDataBinding.
   */
  public Settings3AdvSafeShutdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ImageView01, LinearLayout layout, TextView summary,
      SwitchWidgetBinding switchLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageView01 = ImageView01;
    this.layout = layout;
    this.summary = summary;
    this.switchLayout = switchLayout;
    this.title = title;
  }

  @NonNull
  public static Settings3AdvSafeShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies a null component and reuses the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static Settings3AdvSafeShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent, attachToRoot false and a null component.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static Settings3AdvSafeShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Settings3AdvSafeShutdownBinding>inflateInternal(inflater, R.layout.settings3_adv_safe_shutdown, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Settings3AdvSafeShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Settings3AdvSafeShutdownBinding>inflateInternal(inflater, R.layout.settings3_adv_safe_shutdown, null, false, component);
  }

  public static Settings3AdvSafeShutdownBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static Settings3AdvSafeShutdownBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view under this layout id and casts the result; the view must come from
    // settings3_adv_safe_shutdown for the cast to hold.
    return (Settings3AdvSafeShutdownBinding)bind(component, view, R.layout.settings3_adv_safe_shutdown);
  }
}
