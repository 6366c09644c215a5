/*
 * Holds typed references to the views of the fragment_main layout and gives the static entry
 * points that build them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_main, and every bind overload ends in ViewDataBinding.bind, so the library
 * picks the concrete binding from that layout id. The constructor only stores the views it is
 * handed, and each field is final and set once.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.customviews.EmptyRecyclerView;

/**
 * Binding for fragment_main: the torrent list with its empty view, blocker, status panel and ad
 * areas. No variables are bound.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adViewContainer;

  /**
   * Binding of an included layout, marked nullable, so callers must check it before reaching into
   * its views.
   */
  @Nullable
  public final CasNativeAdsLayoutBinding casNativeAdsLayout;

  @NonNull
  public final TextView emptyViewTorrentList;

  @NonNull
  public final CoordinatorLayout mainCoordinatorLayout;

  /**
   * Also nullable; check it before using any of the included status views.
   */
  @Nullable
  public final FragmentMainStatusBinding status;

  @NonNull
  public final EmptyRecyclerView torrentList;

  @NonNull
  public final FrameLayout torrentListBlocker;

  /**
   * Receives views the concrete subclass has already found; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adViewContainer, CasNativeAdsLayoutBinding casNativeAdsLayout,
      TextView emptyViewTorrentList, CoordinatorLayout mainCoordinatorLayout,
      FragmentMainStatusBinding status, EmptyRecyclerView torrentList,
      FrameLayout torrentListBlocker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.casNativeAdsLayout = casNativeAdsLayout;
    this.emptyViewTorrentList = emptyViewTorrentList;
    this.mainCoordinatorLayout = mainCoordinatorLayout;
    this.status = status;
    this.torrentList = torrentList;
    this.torrentListBlocker = torrentListBlocker;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload with a null component, so the layout is inflated with
    // no parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    // The result is cast to FragmentMainBinding, so the view must be the root of an inflated
    // fragment_main layout.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainBinding) ViewDataBinding.bind(component, view, R.layout.fragment_main);
  }
}
