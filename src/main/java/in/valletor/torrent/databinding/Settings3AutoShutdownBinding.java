/*
 * Exposes the views of the settings3_auto_shutdown layout as final fields: an ImageView, the root
 * LinearLayout, two TextViews and a SwitchWidgetBinding wrapping the switch row. Static factories
 * create instances in two ways. The inflate overloads create a new view tree through
 * ViewDataBinding.inflateInternal. The bind overloads attach to an existing tree through
 * ViewDataBinding.bind. Both use the settings3_auto_shutdown resource id, so the data binding
 * library returns the subclass registered for it. The non-deprecated factories pass a null binding
 * component.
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

public abstract class Settings3AutoShutdownBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView summary;

  /**
   * A nested binding, so the switch's inner views are reached through its fields rather than by
   * looking up ids.
   */
  @NonNull
  public final SwitchWidgetBinding switchLayout;

  @NonNull
  public final TextView title;

  /**
   * Stores the views in the order the subclass supplies them. _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  public Settings3AutoShutdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ImageView01, LinearLayout layout, TextView summary, SwitchWidgetBinding switchLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageView01 = ImageView01;
    this.layout = layout;
    this.summary = summary;
    this.switchLayout = switchLayout;
    this.title = title;
  }

  @NonNull
  public static Settings3AutoShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static Settings3AutoShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller owns placing the returned
    // root.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static Settings3AutoShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<Settings3AutoShutdownBinding>inflateInternal(inflater, R.layout.settings3_auto_shutdown, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static Settings3AutoShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent, so no layout params from a container are applied during inflation.
    return ViewDataBinding.<Settings3AutoShutdownBinding>inflateInternal(inflater, R.layout.settings3_auto_shutdown, null, false, bindingComponent);
  }

  public static Settings3AutoShutdownBinding bind(@NonNull View view) {
    // Uses no binding component. Passing a view not inflated from settings3_auto_shutdown makes
    // the cast in the next overload fail.
    return bind(view, null);
  }

  @Deprecated
  public static Settings3AutoShutdownBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (Settings3AutoShutdownBinding)bind(bindingComponent, view, R.layout.settings3_auto_shutdown);
  }
}
