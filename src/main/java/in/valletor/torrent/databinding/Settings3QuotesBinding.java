/*
 * Declares the handles for the settings3_quotes layout: an image, a root LinearLayout, an included
 * switch binding and a title. It also provides the static factories that create the concrete
 * binding. Every bind and inflate path ends in ViewDataBinding with that layout id. The path uses
 * DataBindingUtil's default component unless one is passed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class Settings3QuotesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final LinearLayout layout;

  /**
   * The included switch layout is exposed as its own binding object, not as a bare view, so its
   * inner views are reached through it.
   */
  @NonNull
  public final SwitchWidgetBinding switchLayout;

  @NonNull
  public final TextView title;

  /**
   * Parameter order here (image, layout, switch, title) is what the subclass must follow when it
   * passes mapped slots up.
   */
  public Settings3QuotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ImageView01, LinearLayout layout, SwitchWidgetBinding switchLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageView01 = ImageView01;
    this.layout = layout;
    this.switchLayout = switchLayout;
    this.title = title;
  }

  public static Settings3QuotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Settings3QuotesBinding bind(@NonNull View view, @Nullable Object component) {
    return (Settings3QuotesBinding)bind(component, view, R.layout.settings3_quotes);
  }

  @NonNull
  public static Settings3QuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Settings3QuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Settings3QuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Settings3QuotesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings3_quotes, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Settings3QuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the returned root stays detached.
    return (Settings3QuotesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings3_quotes, null, false, component);
  }
}
