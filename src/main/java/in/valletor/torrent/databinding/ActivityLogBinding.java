/*
 * Declares the binding type for the log screen: it holds typed references to the layout's views
 * and a bindable LogViewModel, while a subclass supplies setViewModel and the actual binding
 * logic. The static inflate and bind methods create the concrete binding for layout activity_log
 * through ViewDataBinding, defaulting the binding component to null.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.customviews.EmptyRecyclerView;
import in.valletor.torrent.ui.customviews.SwitchBar;
import in.valletor.torrent.ui.log.LogViewModel;

public abstract class ActivityLogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final TextView emptyViewLog;

  @NonNull
  public final SwitchBar enableLog;

  @NonNull
  public final FloatingActionButton fabDown;

  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final EmptyRecyclerView logList;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, so it is null until a
   * model is set.
   */
  @Bindable
  protected LogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will register; the views
   * arrive already resolved and are only stored here.
   */
  public ActivityLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout coordinatorLayout, TextView emptyViewLog, SwitchBar enableLog,
      FloatingActionButton fabDown, FloatingActionButton fabUp, EmptyRecyclerView logList,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.emptyViewLog = emptyViewLog;
    this.enableLog = enableLog;
    this.fabDown = fabDown;
    this.fabUp = fabUp;
    this.logList = logList;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable LogViewModel viewModel);

  @Nullable
  public LogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing null as the component selects the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call resolves to the (LayoutInflater, Object) overload, so the layout is
    // inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogBinding>inflateInternal(inflater, R.layout.activity_log, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogBinding>inflateInternal(inflater, R.layout.activity_log, null, false, component);
  }

  /**
   * The view must be the root of an activity_log layout, because the result is cast to
   * ActivityLogBinding.
   */
  public static ActivityLogBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogBinding)bind(component, view, R.layout.activity_log);
  }
}
