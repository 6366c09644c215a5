/*
 * Wraps the views of the settings3_adv_streaming_random_port layout: an ImageView, the root
 * LinearLayout, two TextViews and a nested SwitchWidgetBinding for the switch row. All are final
 * fields filled once by the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id. Every bind overload ends in
 * ViewDataBinding.bind, so the data binding library chooses and builds the concrete subclass. The
 * overloads that take a binding component are deprecated, and the plain ones pass null for it.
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

public abstract class Settings3AdvStreamingRandomPortBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView summary;

  /**
   * Holds a child binding rather than a raw view, so the switch's own views are reached through
   * this object's fields.
   */
  @NonNull
  public final SwitchWidgetBinding switchLayout;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes views in a fixed order matching these parameters. Because ImageView01,
   * summary and title share types with their neighbours, swapping two arguments would still
   * compile but would wire the wrong views.
   */
  public Settings3AdvStreamingRandomPortBinding(Object _bindingComponent, View _root,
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
  public static Settings3AdvStreamingRandomPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies a null component to the deprecated four-argument form, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static Settings3AdvStreamingRandomPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the result is not attached anywhere.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static Settings3AdvStreamingRandomPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<Settings3AdvStreamingRandomPortBinding>inflateInternal(inflater, R.layout.settings3_adv_streaming_random_port, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static Settings3AdvStreamingRandomPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<Settings3AdvStreamingRandomPortBinding>inflateInternal(inflater, R.layout.settings3_adv_streaming_random_port, null, false, bindingComponent);
  }

  public static Settings3AdvStreamingRandomPortBinding bind(@NonNull View view) {
    // Forwards a null component. The view must come from settings3_adv_streaming_random_port, or
    // the cast below fails.
    return bind(view, null);
  }

  @Deprecated
  public static Settings3AdvStreamingRandomPortBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (Settings3AdvStreamingRandomPortBinding)bind(bindingComponent, view, R.layout.settings3_adv_streaming_random_port);
  }
}
