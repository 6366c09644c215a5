/*
 * Abstract data-binding holder for fragment_detail_torrent, shared by two layout variants. It
 * exposes the ad containers, the tab strip and the pager as view fields, and the app bar and
 * native-ad views as nested bindings. The static bind and inflate overloads go through
 * ViewDataBinding with the layout id, so the runtime chooses the variant's subclass. bottomMain
 * and nestedScrollView are marked nullable because one variant passes null for each of them.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import in.valletor.torrent.R;

public abstract class FragmentDetailTorrentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adViewContainer;

  /**
   * This is a nested data binding for the included app bar layout. The subclasses register it as a
   * contained binding and forward invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final DetailTorrentAppbarBinding appbar;

  /**
   * The landscape subclass passes null here, so callers must check this field before use.
   */
  @Nullable
  public final LinearLayout bottomMain;

  /**
   * Built with CasNativeAdsLayoutBinding.bind from a plain view rather than as a contained data
   * binding, so it takes no part in rebinds.
   */
  @NonNull
  public final CasNativeAdsLayoutBinding casNativeAdsLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewPager2 fragmentViewpager;

  /**
   * The portrait subclass passes null here, so callers must check this field before use.
   */
  @Nullable
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Fields are assigned in parameter order. Subclasses must pass the views in exactly this order,
   * because neighbouring parameters share types (two LinearLayouts).
   */
  public FragmentDetailTorrentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adViewContainer, DetailTorrentAppbarBinding appbar, LinearLayout bottomMain,
      CasNativeAdsLayoutBinding casNativeAdsLayout, CoordinatorLayout coordinatorLayout,
      ViewPager2 fragmentViewpager, NestedScrollView nestedScrollView, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.appbar = appbar;
    this.bottomMain = bottomMain;
    this.casNativeAdsLayout = casNativeAdsLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentViewpager = fragmentViewpager;
    this.nestedScrollView = nestedScrollView;
    this.tabLayout = tabLayout;
  }

  @Deprecated
  public static FragmentDetailTorrentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the runtime maps this layout id to a FragmentDetailTorrentBinding
    // subclass.
    return (FragmentDetailTorrentBinding)bind(component, view, R.layout.fragment_detail_torrent);
  }

  @Deprecated
  @NonNull
  public static FragmentDetailTorrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the inflated hierarchy stays detached.
    return (FragmentDetailTorrentBinding)inflateInternal(inflater, R.layout.fragment_detail_torrent, null, false, component);
  }

  public static FragmentDetailTorrentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDetailTorrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDetailTorrentBinding)inflateInternal(inflater, R.layout.fragment_detail_torrent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailTorrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentDetailTorrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the non-deprecated entry point for inflating into a parent. It forwards with a null
    // component.
    return inflate(inflater, root, attachToRoot, null);
  }
}
