/*
 * Binds a layout that is inflated directly into a caller-supplied parent, which then acts as the
 * binding's root. The only required view is the fragment container with id
 * feed_items_fragmentContainer, and bind either returns a binding holding it or reports and
 * throws.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

@SuppressWarnings("unchecked")
public final class ActivityFeedItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentContainerView feedItemsFragmentContainer;

  private ActivityFeedItemsBinding(@NonNull View rootView,
      @NonNull FragmentContainerView feedItemsFragmentContainer) {
    this.rootView = rootView;
    this.feedItemsFragmentContainer = feedItemsFragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout is inflated into it. A null parent is reported and
   * thrown.
   */
  @NonNull
  public static ActivityFeedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so the null check is explicit and fails before
    // anything is inflated.
    if (parent == null) {
      BindingErrorReporter.report("parent");
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent itself, not a
    // separate layout root, is what bind receives.
    inflater.inflate(R.layout.activity_feed_items, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityFeedItemsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.feed_items_fragmentContainer;
      FragmentContainerView feedItemsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedItemsFragmentContainer == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent type is accepted.
      return new ActivityFeedItemsBinding(rootView, feedItemsFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
