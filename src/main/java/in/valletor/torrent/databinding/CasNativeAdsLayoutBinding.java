/*
 * Wraps the single FrameLayout root of cas_native_ads_layout in a ViewBinding that holds no child
 * references. Both inflate overloads build the view and then go through bind, which checks for
 * null and casts.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

/**
 * View binding for cas_native_ads_layout, the frame a native ad is shown in.
 */
public final class CasNativeAdsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CasNativeAdsLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasNativeAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasNativeAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so it takes its layout params from parent, and
    // is then added by hand. With attachToParent true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.cas_native_ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasNativeAdsLayoutBinding bind(@NonNull View rootView) {
    // A null root is reported to BindingErrorReporter before the NullPointerException is thrown.
    if (rootView == null) {
      BindingErrorReporter.report("rootView");
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new CasNativeAdsLayoutBinding((FrameLayout) rootView);
  }
}
