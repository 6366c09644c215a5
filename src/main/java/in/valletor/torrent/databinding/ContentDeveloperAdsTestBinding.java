/*
 * Gives typed access to the content_developer_ads_test layout, whose root is a ConstraintLayout
 * and which has no child views bound by ID. inflate builds the tree and bind wraps its root.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class ContentDeveloperAdsTestBinding implements ViewBinding {
  /**
   * The only view held; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ContentDeveloperAdsTestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDeveloperAdsTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDeveloperAdsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root. A parent, when given, only shapes the
    // root's layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.content_developer_ads_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDeveloperAdsTestBinding bind(@NonNull View rootView) {
    // If rootView is null, the failure is reported through BindingErrorReporter and then thrown.
    if (rootView == null) {
      BindingErrorReporter.report("rootView");
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; the cast throws ClassCastException if the root is not a
    // ConstraintLayout.
    return new ContentDeveloperAdsTestBinding((ConstraintLayout) rootView);
  }
}
