/*
 * Declares the typed view fields of the add-torrent screen and the static entry points that create
 * its data binding; a subclass fills the fields from a mapped view array. Each convenience inflate
 * and bind overload forwards to a deprecated overload that takes a binding component, passing
 * null. Those deprecated overloads hand R.layout.activity_add_torrent to the ViewDataBinding
 * helpers, which inflate or look up the view tree and return the layout's concrete binding.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import in.valletor.torrent.R;

public abstract class ActivityAddTorrentBinding extends ViewDataBinding {
  @NonNull
  public final Button addTorrentApply;

  @NonNull
  public final RelativeLayout addTorrentButtonLayout;

  @NonNull
  public final Button addTorrentCancel;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The fields are final and are set once here from views the subclass has already located.
   * _localFieldCount tells ViewDataBinding how many observable fields it must track.
   */
  public ActivityAddTorrentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addTorrentApply, RelativeLayout addTorrentButtonLayout, Button addTorrentCancel,
      AppBarLayout appBar, ConstraintLayout background, CoordinatorLayout coordinatorLayout,
      TextView heading, LinearProgressIndicator progress, TabLayout tabLayout,
      MaterialToolbar toolbar, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTorrentApply = addTorrentApply;
    this.addTorrentButtonLayout = addTorrentButtonLayout;
    this.addTorrentCancel = addTorrentCancel;
    this.appBar = appBar;
    this.background = background;
    this.coordinatorLayout = coordinatorLayout;
    this.heading = heading;
    this.progress = progress;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityAddTorrentBinding inflate(@NonNull LayoutInflater inflater) {
    // With two arguments, the null selects the (inflater, component) overload, so this inflates
    // with no parent and no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityAddTorrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ActivityAddTorrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToParent false, so the view tree is created detached and its
    // layout params are not resolved against any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_torrent, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddTorrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_torrent, parent, attachToParent, component);
  }

  public static ActivityAddTorrentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAddTorrentBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's ID. The result is cast because that
    // helper returns the general ViewDataBinding type.
    return (ActivityAddTorrentBinding)bind(component, view, R.layout.activity_add_torrent);
  }
}
