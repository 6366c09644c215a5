/*
 * Binds the activity_feed_two_pane layout, whose LinearLayout root holds two fragment containers,
 * a divider view and a toolbar section. inflate produces the tree and bind looks up the four ids
 * in order, wrapping the toolbar section in a nested ToolbarBinding. The binding is built only
 * when all four are found; otherwise the first missing id is reported and thrown.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

@SuppressWarnings("unchecked")
public final class ActivityFeedTwoPaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * feed_fragmentContainer and feed_items_fragmentContainer are the same ids the portrait and
   * feed-items bindings look up, so this layout holds both containers at once.
   */
  @NonNull
  public final FragmentContainerView feedFragmentContainer;

  @NonNull
  public final FragmentContainerView feedItemsFragmentContainer;

  /**
   * Kept as a plain View because no type-specific API is needed; a view of any class with this id
   * is accepted.
   */
  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityFeedTwoPaneBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView feedFragmentContainer,
      @NonNull FragmentContainerView feedItemsFragmentContainer, @NonNull View toolbarDivider,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.feedFragmentContainer = feedFragmentContainer;
    this.feedItemsFragmentContainer = feedItemsFragmentContainer;
    this.toolbarDivider = toolbarDivider;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedTwoPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedTwoPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_feed_two_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedTwoPaneBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.feed_fragmentContainer;
      FragmentContainerView feedFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedFragmentContainer == null) {
        break missingId;
      }

      id = R.id.feed_items_fragmentContainer;
      FragmentContainerView feedItemsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedItemsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The toolbar section is looked up last, so with several views missing, the error names it
      // only when the three before it were found.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built only after all four lookups pass; any exception from ToolbarBinding.bind propagates
      // unchanged.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The LinearLayout cast comes after all lookups, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityFeedTwoPaneBinding((LinearLayout) rootView, feedFragmentContainer,
          feedItemsFragmentContainer, toolbarDivider, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
