/*
 * Declares the beta-features screen's binding: a floating action button, a toolbar and the nested
 * binding of an included content layout. The convenience inflate and bind overloads pass a null
 * binding component to the deprecated forms. Those resolve the view tree through ViewDataBinding
 * using R.layout.activity_beta_features.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.valletor.torrent.R;

public abstract class ActivityBetaFeaturesBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included layout rather than a single view; callers reach its views
   * through that object's own fields.
   */
  @NonNull
  public final ContentBetaFeaturesBinding content;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityBetaFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentBetaFeaturesBinding content, FloatingActionButton fab, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBetaFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call lands on the (inflater, component) overload, so the view is created
    // without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityBetaFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ActivityBetaFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_beta_features, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBetaFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_beta_features, parent, attachToParent, component);
  }

  public static ActivityBetaFeaturesBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityBetaFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view through ViewDataBinding's static bind
    // with this layout's ID, then narrows the type.
    return (ActivityBetaFeaturesBinding)bind(component, view, R.layout.activity_beta_features);
  }
}
