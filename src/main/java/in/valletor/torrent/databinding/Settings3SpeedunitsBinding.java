/*
 * Gives typed access to the settings3_speedunits layout: a title, a toggle group, and the bits and
 * bytes buttons inside it. The short inflate forms pass a null component into the longer forms.
 * Both longer forms call ViewDataBinding.inflateInternal with this layout id. bind wraps a view
 * that was already inflated. The subclass passes every view to the constructor, and the final
 * fields keep them.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import in.valletor.torrent.R;

public abstract class Settings3SpeedunitsBinding extends ViewDataBinding {

  /**
   * The bits and bytes buttons belong to the speedButton toggle group.
   */
  @NonNull public final MaterialButton bitsButton;

  @NonNull public final MaterialButton bytesButton;

  @NonNull public final LinearLayout layout;

  @NonNull public final MaterialButtonToggleGroup speedButton;

  @NonNull public final TextView title;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass uses 0 because it
   * observes nothing.
   */
  public Settings3SpeedunitsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton bitsButton, MaterialButton bytesButton,
      LinearLayout layout, MaterialButtonToggleGroup speedButton,
      TextView title) {
    // The parent is set up first because it holds the root view and the rebind state.
    super(_bindingComponent, _root, _localFieldCount);
    this.bitsButton = bitsButton;
    this.bytesButton = bytesButton;
    this.layout = layout;
    this.speedButton = speedButton;
    this.title = title;
  }

  @NonNull
  public static Settings3SpeedunitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static Settings3SpeedunitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the view to a container
    // itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static Settings3SpeedunitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (Settings3SpeedunitsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings3_speedunits, null, false, component);
  }

  @NonNull
  @Deprecated
  public static Settings3SpeedunitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be a container, because the view is added to it.
    return (Settings3SpeedunitsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings3_speedunits, root, attachToRoot, component);
  }

  /**
   * The view must come from settings3_speedunits.
   */
  public static Settings3SpeedunitsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static Settings3SpeedunitsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the helper resolves a binding for settings3_speedunits, because
    // that is the layout id passed.
    return (Settings3SpeedunitsBinding)bind(component, view, R.layout.settings3_speedunits);
  }
}
