/*
 * Holds typed references to the views of one inflated layout and offers static factories to create
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, both keyed by R.layout.activity_settings3__adv. The subclass that the
 * mapper picks for that ID fills the three fields through the constructor.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import in.valletor.torrent.R;

/**
 * Data-binding base for activity_settings3__adv (the Settings3_Adv screen); content is the binding
 * of the included content_settings3__adv.
 */
public abstract class ActivitySettings3AdvBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ContentSettings3AdvBinding content;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivitySettings3AdvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ContentSettings3AdvBinding content, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.content = content;
    this.toolbar = toolbar;
  }

  /**
   * This resolves to the deprecated Object overload with a null component, so the inflated root
   * has no parent and is attached nowhere. The caller must add getRoot() to the screen itself.
   */
  @NonNull
  public static ActivitySettings3AdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * parent and attachToParent go through unchanged to the inflater. parent supplies the root's
   * layout params even when attachToParent is false.
   */
  @NonNull
  public static ActivitySettings3AdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ActivitySettings3AdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings3__adv, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettings3AdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings3__adv, parent, attachToParent, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view must be the
   * root of this layout.
   */
  public static ActivitySettings3AdvBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySettings3AdvBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID, not the view, decides which generated class ViewDataBinding.bind creates. The
    // cast therefore holds only for a root inflated from this layout.
    return (ActivitySettings3AdvBinding)bind(component, view, R.layout.activity_settings3__adv);
  }
}
