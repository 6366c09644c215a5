/*
 * Binds the default_trackers_toolbar layout, which holds a MaterialToolbar and a MaterialSwitch
 * inside a RelativeLayout root. bind looks up the two children, stores the root twice (as rootView
 * and as toolbarBackground), and throws a NullPointerException after calling
 * BindingErrorReporter.report if either child is missing.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class DefaultTrackersToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialSwitch defaultTrackerSwitch;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The same object as the root: bind assigns rootView here, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout toolbarBackground;

  private DefaultTrackersToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialSwitch defaultTrackerSwitch, @NonNull MaterialToolbar toolbar,
      @NonNull RelativeLayout toolbarBackground) {
    this.rootView = rootView;
    this.defaultTrackerSwitch = defaultTrackerSwitch;
    this.toolbar = toolbar;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultTrackersToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place the root in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultTrackersToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only supplying layout params. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.default_trackers_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultTrackersToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The switch is checked before the toolbar, so if both were absent the report would name
      // default_tracker_switch.
      id = R.id.default_tracker_switch;
      MaterialSwitch defaultTrackerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultTrackerSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // No lookup and no null check are needed here, since the root was given to bind. The cast
      // needs a RelativeLayout root, or it throws ClassCastException.
      RelativeLayout toolbarBackground = (RelativeLayout) rootView;

      return new DefaultTrackersToolbarBinding((RelativeLayout) rootView, defaultTrackerSwitch,
          toolbar, toolbarBackground);
    }
    // id names whichever of the switch or toolbar was missing; it is thrown after the report.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Thrown with the reported text, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
