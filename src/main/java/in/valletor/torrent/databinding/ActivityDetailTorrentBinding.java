/*
 * Binds the detail-torrent layout by inflating it straight into a caller-supplied parent. That
 * parent then serves as the binding's root, and the fragment container is located inside it.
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

public final class ActivityDetailTorrentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentContainerView detailTorrentFragmentContainer;

  private ActivityDetailTorrentBinding(@NonNull View rootView,
      @NonNull FragmentContainerView detailTorrentFragmentContainer) {
    // When the binding comes from inflate, rootView is the parent itself rather than a view
    // created from the layout, so it is typed as plain View.
    this.rootView = rootView;
    this.detailTorrentFragmentContainer = detailTorrentFragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailTorrentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks for null even though parent is annotated @NonNull; it reports the problem and throws.
    if (parent == null) {
      BindingErrorReporter.report("parent");
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent. The fragment container
    // therefore becomes a descendant of parent, and bind(parent) can find it.
    inflater.inflate(R.layout.activity_detail_torrent, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityDetailTorrentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_torrent_fragmentContainer;
      FragmentContainerView detailTorrentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailTorrentFragmentContainer == null) {
        break missingId;
      }

      return new ActivityDetailTorrentBinding(rootView, detailTorrentFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report(
        "Missing required view with ID: ".concat(missingId));
    // Throwing keeps the @NonNull promise of bind, so callers never receive a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
