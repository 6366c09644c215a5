/*
 * View binding for fragment_custom_preference, whose CoordinatorLayout root holds a list container
 * and a save button. The inflate methods create the hierarchy and call bind, which checks the
 * required children in order. The first child found missing is reported by resource name, and bind
 * then throws.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class FragmentCustomPreferenceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView: bind fills both from the one root view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final FloatingActionButton saveChangesButton;

  private FragmentCustomPreferenceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout listContainer,
      @NonNull FloatingActionButton saveChangesButton) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.listContainer = listContainer;
    this.saveChangesButton = saveChangesButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomPreferenceBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a layout whose root is not a CoordinatorLayout fails
    // here with a ClassCastException rather than with the missing-view error.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    int id;
    missingId: {
      // This lookup uses a framework id (android.R), not one from the app's resources, so the
      // layout must give the container that exact id.
      id = android.R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, on a break, it names the view that was
      // actually missing. If both views are absent, the error names list_container.
      id = R.id.save_changes_button;
      FloatingActionButton saveChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesButton == null) {
        break missingId;
      }

      return new FragmentCustomPreferenceBinding((CoordinatorLayout) rootView, coordinatorLayout,
          listContainer, saveChangesButton);
    }
    // The resource name is looked up from the last id tried and reported before the
    // NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
