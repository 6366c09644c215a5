/*
 * Gives typed access to the views of the settings3_sequential_download layout and static factories
 * that produce them. The short inflate forms pass a null component into the longer forms. Both
 * longer forms call ViewDataBinding.inflateInternal with this layout. bind attaches to a view that
 * was already inflated from the layout. The subclass passes the views to the constructor, and the
 * final fields then hold them for the life of the binding.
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

public abstract class Settings3SequentialDownloadBinding extends ViewDataBinding {

  @NonNull public final ImageView ImageView01;

  @NonNull public final LinearLayout layout;

  @NonNull public final TextView summary;

  /**
   * A nested binding for the switch_layout part rather than a single view, so its own views are
   * reached through this object.
   */
  @NonNull public final SwitchWidgetBinding switchLayout;

  @NonNull public final TextView title;

  /**
   * _localFieldCount is how many observable local fields the binding tracks; the subclass passes 0
   * because nothing is observed.
   */
  public Settings3SequentialDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ImageView01, LinearLayout layout,
      TextView summary, SwitchWidgetBinding switchLayout,
      TextView title) {
    // The parent must be set up first, because it owns the root view and the rebind machinery the
    // subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageView01 = ImageView01;
    this.layout = layout;
    this.summary = summary;
    this.switchLayout = switchLayout;
    this.title = title;
  }

  @NonNull
  public static Settings3SequentialDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is passed as null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static Settings3SequentialDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Because root is null and attachToRoot is false, the new view has no parent, and layout_
    // attributes on its root are not resolved against a container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static Settings3SequentialDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is cast to this type, which holds because inflateInternal is given this class's
    // own layout id.
    return (Settings3SequentialDownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings3_sequential_download, null, false, component);
  }

  @NonNull
  @Deprecated
  public static Settings3SequentialDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Settings3SequentialDownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings3_sequential_download, root, attachToRoot, component);
  }

  /**
   * Use this when the view is already inflated; the view must come from
   * settings3_sequential_download, or the cast in the next method fails.
   */
  public static Settings3SequentialDownloadBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static Settings3SequentialDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses ViewDataBinding's static bind helper, which resolves the binding for the view and the
    // layout id given.
    return (Settings3SequentialDownloadBinding)bind(component, view, R.layout.settings3_sequential_download);
  }
}
