/*
 * Declares the data-binding holder for the log filter dialog: five CheckBox fields and the
 * LogViewModel variable, with setViewModel left to the implementing class. The static inflate and
 * bind methods pass the dialog_log_filter layout to ViewDataBinding, which creates the concrete
 * binding for that layout. The overloads without a component argument delegate to the deprecated
 * ones with a null component.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.log.LogViewModel;

public abstract class DialogLogFilterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox dhtLog;

  @NonNull
  public final CheckBox peerLog;

  @NonNull
  public final CheckBox portmapLog;

  @NonNull
  public final CheckBox sessionLog;

  @NonNull
  public final CheckBox torrentLog;

  /**
   * Holds the model last given to setViewModel; getViewModel returns it and gives null when none
   * has been set.
   */
  @Bindable
  protected LogViewModel mViewModel;

  /**
   * Stores the five views handed in by the subclass; localFieldCount is the number of observable
   * slots the base class tracks for this binding.
   */
  public DialogLogFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox dhtLog, CheckBox peerLog, CheckBox portmapLog, CheckBox sessionLog,
      CheckBox torrentLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dhtLog = dhtLog;
    this.peerLog = peerLog;
    this.portmapLog = portmapLog;
    this.sessionLog = sessionLog;
    this.torrentLog = torrentLog;
  }

  public abstract void setViewModel(@Nullable LogViewModel viewModel);

  @Nullable
  public LogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogLogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component is passed, so no custom binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogLogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static DialogLogFilterBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static DialogLogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLogFilterBinding>inflateInternal(inflater, R.layout.dialog_log_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLogFilterBinding>inflateInternal(inflater, R.layout.dialog_log_filter, null, false, component);
  }

  /**
   * The layout id tells the base class which binding to build for an already inflated view.
   */
  @Deprecated
  public static DialogLogFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLogFilterBinding)bind(component, view, R.layout.dialog_log_filter);
  }
}
