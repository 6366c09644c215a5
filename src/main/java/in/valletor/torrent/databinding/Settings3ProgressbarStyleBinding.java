/*
 * Declares the typed handles for the settings3_progressbar_style layout: a root LinearLayout, a
 * summary text and a title text. It also declares the static factories that bind an existing view
 * or inflate a new one. Each overload funnels into ViewDataBinding's bind or inflateInternal with
 * that layout id. The forms that omit a component use DataBindingUtil's default one.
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

public abstract class Settings3ProgressbarStyleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Unlike the switch rows, this layout has no included binding, only plain views. They are stored
   * once in final fields.
   */
  public Settings3ProgressbarStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout, TextView summary, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.summary = summary;
    this.title = title;
  }

  /**
   * For a view inflated elsewhere. The layout id passed further down ties the lookup to this
   * layout.
   */
  public static Settings3ProgressbarStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Settings3ProgressbarStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Settings3ProgressbarStyleBinding)bind(component, view, R.layout.settings3_progressbar_style);
  }

  @NonNull
  public static Settings3ProgressbarStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Settings3ProgressbarStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Settings3ProgressbarStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Settings3ProgressbarStyleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings3_progressbar_style, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Settings3ProgressbarStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment: the inflated root is returned detached.
    return (Settings3ProgressbarStyleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings3_progressbar_style, null, false, component);
  }
}
