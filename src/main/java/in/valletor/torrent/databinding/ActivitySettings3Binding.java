/*
 * Holds the views of the activity_settings3 layout as final fields and offers static factories
 * that inflate or bind that layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_settings3, and bind ends in the base class's bind with the same layout
 * id, so callers get a subclass instance already holding the views. The subclass finds the views
 * by id and passes them to the constructor here.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.valletor.torrent.R;

/**
 * Data-binding base for activity_settings3 (the Settings3 screen); content is the view binding of the
 * included content_settings3.
 */
public abstract class ActivitySettings3Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ContentSettings3Binding content;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View topInsetView;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the views arrive already
   * looked up, so the constructor only stores them.
   */
  public ActivitySettings3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ContentSettings3Binding content,
      MaterialToolbar toolbar, View topInsetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.toolbar = toolbar;
    this.topInsetView = topInsetView;
  }

  @NonNull
  public static ActivitySettings3Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with no parent, attachToParent false and no binding
    // component, so the root view comes back unattached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivitySettings3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes no binding component; parent and attachToParent go through unchanged.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ActivitySettings3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings3, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettings3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings3, parent, attachToParent, component);
  }

  public static ActivitySettings3Binding bind(@NonNull View view) {
    // Binds an already inflated view with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySettings3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the mapper gives this class for activity_settings3.
    return (ActivitySettings3Binding)bind(component, view, R.layout.activity_settings3);
  }
}
