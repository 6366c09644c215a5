/*
 * Gives typed access to the views of the settings3_adv_streaming_port layout: one LinearLayout and
 * two TextViews, kept in final fields that the constructor sets once. The inflate overloads all
 * end in ViewDataBinding.inflateInternal with this layout's resource id. The bind overloads all
 * end in ViewDataBinding.bind. Both paths hand the work to the data binding library, which returns
 * the concrete subclass registered for that id.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class Settings3AdvStreamingPortBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes straight to the superclass, which uses it as the number of observable
   * fields to track. The views are stored exactly as passed, with no null checks here.
   */
  public Settings3AdvStreamingPortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, TextView summary, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.summary = summary;
    this.title = title;
  }

  @NonNull
  public static Settings3AdvStreamingPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards a null binding component, so the plain overloads and the deprecated component
    // overloads share one body.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static Settings3AdvStreamingPortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached (attachToRoot is false), so the caller must
    // add the returned root view to a hierarchy itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static Settings3AdvStreamingPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<Settings3AdvStreamingPortBinding>inflateInternal(inflater, R.layout.settings3_adv_streaming_port, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static Settings3AdvStreamingPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<Settings3AdvStreamingPortBinding>inflateInternal(inflater, R.layout.settings3_adv_streaming_port, null, false, bindingComponent);
  }

  public static Settings3AdvStreamingPortBinding bind(@NonNull View view) {
    // Forwards a null component. The view must be the root of a settings3_adv_streaming_port
    // layout, because the overload below casts the library's result to this type.
    return bind(view, null);
  }

  @Deprecated
  public static Settings3AdvStreamingPortBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (Settings3AdvStreamingPortBinding)bind(bindingComponent, view, R.layout.settings3_adv_streaming_port);
  }
}
