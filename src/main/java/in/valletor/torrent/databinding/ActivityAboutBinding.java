/*
 * Binds the about screen's layout to typed view references. The inflate methods build the view
 * tree from R.layout.activity_about and pass its root to bind. bind looks up the app bar and the
 * toolbar by ID and wraps them together with the root, so both inflate paths share its lookup and
 * error handling.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // parent. Attaching happens separately below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break out of this block leaves the
    // missing view's ID in it for the message below. The app bar is looked up first, then the
    // toolbar.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((CoordinatorLayout) rootView, appBar, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name string; for example, a
    // failed toolbar lookup yields a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report(
        "Missing required view with ID: ".concat(missingId));
    // Reached only after a missing view has been reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
