/*
 * Provides the views of the settings3_adv_streaming_host layout: a container row with title and
 * summary text, and unlike the switch rows, no icon or switch. Static inflate and bind methods
 * create the binding either by inflating R.layout.settings3_adv_streaming_host or by attaching to
 * an existing view. The short overloads pass null for the component and, where omitted, for the
 * parent. The concrete subclass resolves the three views and passes them to the constructor, which
 * stores each in a final field.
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

public abstract class Settings3AdvStreamingHostBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Only three views are taken here, so a subclass supplies layout, summary and title in this
   * order.
   */
  public Settings3AdvStreamingHostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout, TextView summary, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.summary = summary;
    this.title = title;
  }

  @NonNull
  public static Settings3AdvStreamingHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static Settings3AdvStreamingHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the component overload with null; the view is inflated detached, with no parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static Settings3AdvStreamingHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding typed as this class.
    return ViewDataBinding.<Settings3AdvStreamingHostBinding>inflateInternal(inflater, R.layout.settings3_adv_streaming_host, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Settings3AdvStreamingHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Settings3AdvStreamingHostBinding>inflateInternal(inflater, R.layout.settings3_adv_streaming_host, null, false, component);
  }

  public static Settings3AdvStreamingHostBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static Settings3AdvStreamingHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to settings3_adv_streaming_host; a view from another
    // layout yields a binding of a different class.
    return (Settings3AdvStreamingHostBinding)bind(component, view, R.layout.settings3_adv_streaming_host);
  }
}
