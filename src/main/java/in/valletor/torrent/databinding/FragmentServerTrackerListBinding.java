/*
 * Declares the data-binding holder for fragment_server_tracker_list: eight public view fields,
 * filled by a concrete subclass, and a set of static factories. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id. That
 * call creates the binding class registered for the layout, and the factory casts the result back
 * to this type. Overloads without a component pass null, so no custom binding component is used.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.customviews.EmptyRecyclerView;

public abstract class FragmentServerTrackerListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton copyList;

  @NonNull
  public final MaterialCheckBox defaultTrackerAutoUpdateSwitch;

  @NonNull
  public final TextView emptyViewTrackerList;

  @NonNull
  public final TextView lastUpdateTime;

  @NonNull
  public final CircularProgressIndicator progressbar;

  @NonNull
  public final EmptyRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topButtonsLayout;

  @NonNull
  public final MaterialButton updateList;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * tracks. FragmentServerTrackerListBindingImpl passes 0.
   */
  public FragmentServerTrackerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton copyList,
      MaterialCheckBox defaultTrackerAutoUpdateSwitch, TextView emptyViewTrackerList,
      TextView lastUpdateTime, CircularProgressIndicator progressbar,
      EmptyRecyclerView recyclerView, ConstraintLayout topButtonsLayout,
      MaterialButton updateList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyList = copyList;
    this.defaultTrackerAutoUpdateSwitch = defaultTrackerAutoUpdateSwitch;
    this.emptyViewTrackerList = emptyViewTrackerList;
    this.lastUpdateTime = lastUpdateTime;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.topButtonsLayout = topButtonsLayout;
    this.updateList = updateList;
  }

  @NonNull
  public static FragmentServerTrackerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload with a null component: no parent and no
    // attachment.
    return inflate(inflater, null);
  }

  public static FragmentServerTrackerListBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using no binding component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentServerTrackerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding registered for
    // fragment_server_tracker_list.
    return (FragmentServerTrackerListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_server_tracker_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServerTrackerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentServerTrackerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given parent-derived layout
    // params.
    return (FragmentServerTrackerListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_server_tracker_list, null, false, component);
  }

  @Deprecated
  public static FragmentServerTrackerListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree. The resource id tells ViewDataBinding which binding class to
    // create for it.
    return (FragmentServerTrackerListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_server_tracker_list);
  }
}
