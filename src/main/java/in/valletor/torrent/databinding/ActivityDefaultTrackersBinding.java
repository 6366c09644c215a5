/*
 * Binds the default-trackers layout, whose RelativeLayout root holds a tab layout, a view pager, a
 * floating action button, an apply progress indicator with its text, and a plain view. inflate
 * builds the tree from R.layout.activity_default_trackers and passes its root to bind. bind
 * resolves the six children by ID in a fixed order. It either returns a binding holding all of
 * them or reports and throws for the first one it cannot find.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class ActivityDefaultTrackersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressIndicator applyProgress;

  @NonNull
  public final TextView applyProgressText;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View disableView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ViewPager fragmentViewpager;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityDefaultTrackersBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator applyProgress, @NonNull TextView applyProgressText,
      @NonNull View disableView, @NonNull FloatingActionButton fab,
      @NonNull ViewPager fragmentViewpager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.applyProgress = applyProgress;
    this.applyProgressText = applyProgressText;
    this.disableView = disableView;
    this.fab = fab;
    this.fragmentViewpager = fragmentViewpager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultTrackersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultTrackersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back, not parent. With a null parent,
    // that root's layout params are not computed from any container.
    View root = inflater.inflate(R.layout.activity_default_trackers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultTrackersBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the remaining lookups, so only the first missing ID is reported. For example,
    // if fab is absent, id still equals R.id.fab when control leaves the block, and the view pager
    // and tab lookups never run.
    missingId: {
      id = R.id.apply_progress;
      CircularProgressIndicator applyProgress = ViewBindings.findChildViewById(rootView, id);
      if (applyProgress == null) {
        break missingId;
      }

      id = R.id.apply_progress_text;
      TextView applyProgressText = ViewBindings.findChildViewById(rootView, id);
      if (applyProgressText == null) {
        break missingId;
      }

      id = R.id.disable_view;
      View disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fragment_viewpager;
      ViewPager fragmentViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewpager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityDefaultTrackersBinding((RelativeLayout) rootView, applyProgress,
          applyProgressText, disableView, fab, fragmentViewpager, tabLayout);
    }
    // Resolves the numeric ID to its resource name so that the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report(
        "Missing required view with ID: ".concat(missingId));
    // Reached only after the failure has been reported; bind is @NonNull, so it throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
