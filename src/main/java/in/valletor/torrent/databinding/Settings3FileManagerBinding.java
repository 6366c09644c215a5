/*
 * Gives typed access to the views of the settings3_file_manager layout: a root LinearLayout, a
 * title, and a nested SwitchWidgetBinding for the switch part. Static factories create the binding
 * either by inflating that layout or by wrapping a view already inflated from it. The short
 * overloads fill in null for the component, and the deprecated long ones call ViewDataBinding's
 * bind or inflateInternal with this layout id. Fields are final and set once in the constructor.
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

public abstract class Settings3FileManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  /**
   * Nested binding, so the switch's own views are reached through this object rather than as
   * direct fields here.
   */
  @NonNull
  public final SwitchWidgetBinding switchLayout;

  @NonNull
  public final TextView title;

  public Settings3FileManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, SwitchWidgetBinding switchLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.switchLayout = switchLayout;
    this.title = title;
  }

  @Deprecated
  public static Settings3FileManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view from settings3_file_manager; the cast relies on the binding class
    // registered for that layout id.
    return (Settings3FileManagerBinding)bind(component, view, R.layout.settings3_file_manager);
  }

  @Deprecated
  @NonNull
  public static Settings3FileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller attaches getRoot() itself.
    return (Settings3FileManagerBinding)inflateInternal(inflater, R.layout.settings3_file_manager, null, false, component);
  }

  public static Settings3FileManagerBinding bind(@NonNull View view) {
    // Delegates with a null binding component.
    return bind(view, null);
  }

  @NonNull
  public static Settings3FileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static Settings3FileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true the new tree is
    // added to it.
    return (Settings3FileManagerBinding)inflateInternal(inflater, R.layout.settings3_file_manager, root, attachToRoot, component);
  }

  @NonNull
  public static Settings3FileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }
}
