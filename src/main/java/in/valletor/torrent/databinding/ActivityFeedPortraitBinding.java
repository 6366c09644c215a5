/*
 * Binds the activity_feed_portrait layout: a RelativeLayout root holding a fragment container and
 * a toolbar section. bind finds the container, then finds the toolbar section's root by id and
 * builds a nested ToolbarBinding from it, so callers reach the toolbar's views through
 * toolbarLayout. A missing view is reported and thrown, and a root of another type fails the
 * RelativeLayout cast.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

@SuppressWarnings("unchecked")
public final class ActivityFeedPortraitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView feedFragmentContainer;

  /**
   * Nested binding built from the view with id toolbar_layout; the views inside that section are
   * reached through its fields.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityFeedPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView feedFragmentContainer, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.feedFragmentContainer = feedFragmentContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; parent only supplies layout
    // params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.activity_feed_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedPortraitBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.feed_fragmentContainer;
      FragmentContainerView feedFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View because here it is only checked for presence; its children are
      // bound by ToolbarBinding.bind.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after both lookups have passed; any exception from ToolbarBinding.bind is not
      // caught here and propagates unchanged.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new ActivityFeedPortraitBinding((RelativeLayout) rootView, feedFragmentContainer,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
