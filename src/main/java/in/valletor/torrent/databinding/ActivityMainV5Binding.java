/*
 * Holds the views of the main screen layout: a CoordinatorLayout root and the main fragment
 * container inside it. inflate inflates the layout and passes the root to bind, which requires the
 * container to exist and otherwise reports the missing id and throws.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class ActivityMainV5Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, because bind casts the one root view for both fields.
   */
  @NonNull
  public final CoordinatorLayout mainActivityLayout;

  @NonNull
  public final FragmentContainerView mainFragmentContainer;

  private ActivityMainV5Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainActivityLayout,
      @NonNull FragmentContainerView mainFragmentContainer) {
    this.rootView = rootView;
    this.mainActivityLayout = mainActivityLayout;
    this.mainFragmentContainer = mainFragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainV5Binding bind(@NonNull View rootView) {
    // On a break, id still holds the id being looked up, which the error path turns into a
    // resource name.
    int id;
    missingId: {
      // Casting the root first means a root that is not a CoordinatorLayout throws a
      // ClassCastException before the child lookup runs.
      CoordinatorLayout mainActivityLayout = (CoordinatorLayout) rootView;

      id = R.id.main_fragmentContainer;
      FragmentContainerView mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      return new ActivityMainV5Binding((CoordinatorLayout) rootView, mainActivityLayout,
          mainFragmentContainer);
    }
    // getResourceName gives the full resource name of the missing id for the report.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.reportMissingView("Missing required view with ID: "+missingId);
    // Thrown only after reportMissingView, so callers never receive null.
    throw new NullPointerException("Missing required view with ID: "+missingId);
  }
}
