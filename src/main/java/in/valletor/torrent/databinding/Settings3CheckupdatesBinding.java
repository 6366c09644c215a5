/*
 * Gives typed access to the views of the settings3_checkupdates layout: a root LinearLayout, a
 * title, a MaterialButtonToggleGroup and stable and beta MaterialButtons. Static factories build
 * the binding either by inflating that layout or by wrapping a view that was already inflated from
 * it. The overloads without a component argument pass null to the deprecated overloads. Those call
 * ViewDataBinding's bind or inflateInternal with this layout id and cast the result to this type.
 * Each view field is final and assigned once in the constructor, so callers read the views
 * directly after creation.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import in.valletor.torrent.R;

public abstract class Settings3CheckupdatesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton updateBetaButton;

  @NonNull
  public final MaterialButtonToggleGroup updateChannelButton;

  @NonNull
  public final MaterialButton updateStableButton;

  /**
   * Receives views already located by the concrete subclass and only stores them; _localFieldCount
   * is passed through to ViewDataBinding.
   */
  public Settings3CheckupdatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, TextView title, MaterialButton updateBetaButton,
      MaterialButtonToggleGroup updateChannelButton, MaterialButton updateStableButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.title = title;
    this.updateBetaButton = updateBetaButton;
    this.updateChannelButton = updateChannelButton;
    this.updateStableButton = updateStableButton;
  }

  @Deprecated
  public static Settings3CheckupdatesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was inflated from settings3_checkupdates; the cast relies on
    // ViewDataBinding returning the binding class registered for that layout id.
    return (Settings3CheckupdatesBinding)bind(component, view, R.layout.settings3_checkupdates);
  }

  @Deprecated
  @NonNull
  public static Settings3CheckupdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return (Settings3CheckupdatesBinding)inflateInternal(inflater, R.layout.settings3_checkupdates, null, false, component);
  }

  public static Settings3CheckupdatesBinding bind(@NonNull View view) {
    // Passes a null component, so no custom binding component is supplied.
    return bind(view, null);
  }

  @NonNull
  public static Settings3CheckupdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static Settings3CheckupdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the new root view.
    return (Settings3CheckupdatesBinding)inflateInternal(inflater, R.layout.settings3_checkupdates, root, attachToRoot, component);
  }

  @NonNull
  public static Settings3CheckupdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation as above, with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }
}
