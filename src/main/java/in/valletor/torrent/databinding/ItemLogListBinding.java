/*
 * Holds typed references to the three text views of the item_log_list layout (msg, tag and
 * timeStamp) and offers static inflate and bind factories. Each factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_log_list id. The concrete
 * binding that comes back fills the final fields through the constructor.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class ItemLogListBinding extends ViewDataBinding {
  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView timeStamp;

  /**
   * The views arrive already found. The base constructor receives the root and the local field
   * count before the fields are assigned.
   */
  public ItemLogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView msg, TextView tag, TextView timeStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msg = msg;
    this.tag = tag;
    this.timeStamp = timeStamp;
  }

  @NonNull
  public static ItemLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_log_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with a null component, so the layout is inflated
    // detached from any parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLogListBinding>inflateInternal(inflater, R.layout.item_log_list, null, false, component);
  }

  public static ItemLogListBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemLogListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds over the existing view hierarchy instead of inflating, and casts the returned object
    // to this type.
    return (ItemLogListBinding) ViewDataBinding.bind(component, view, R.layout.item_log_list);
  }
}
