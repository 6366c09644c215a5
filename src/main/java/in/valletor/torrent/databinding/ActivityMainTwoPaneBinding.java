/*
 * Holds the views of the two-pane main layout: a LinearLayout root holding a detail frame, a main
 * fragment container and a toolbar divider. inflate inflates the layout and passes the root to
 * bind, which looks up the three children by id in a fixed order and, at the first one not found,
 * reports that id and throws.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class ActivityMainTwoPaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout detailTorrentFragmentContainer;

  @NonNull
  public final FragmentContainerView mainFragmentContainer;

  /**
   * Kept as a plain View, since only its presence is checked and no specific widget type is
   * needed.
   */
  @NonNull
  public final View toolbarDivider;

  private ActivityMainTwoPaneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout detailTorrentFragmentContainer,
      @NonNull FragmentContainerView mainFragmentContainer, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.detailTorrentFragmentContainer = detailTorrentFragmentContainer;
    this.mainFragmentContainer = mainFragmentContainer;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTwoPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTwoPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the root to parent itself; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_main_two_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTwoPaneBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first required child
    // that was missing.
    int id;
    missingId: {
      // Example: if the detail container is present but the main container is not, the loop breaks
      // at the second lookup and the message names main_fragmentContainer.
      id = R.id.detail_torrent_fragmentContainer;
      FrameLayout detailTorrentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailTorrentFragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_fragmentContainer;
      FragmentContainerView mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws a ClassCastException after all
      // three children have been found.
      return new ActivityMainTwoPaneBinding((LinearLayout) rootView,
          detailTorrentFragmentContainer, mainFragmentContainer, toolbarDivider);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.reportMissingView("Missing required view with ID: "+missingId);
    // Throws after reporting, so a caller that trusts @NonNull never gets null.
    throw new NullPointerException("Missing required view with ID: "+missingId);
  }
}
