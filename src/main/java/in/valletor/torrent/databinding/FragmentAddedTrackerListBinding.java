/*
 * Abstract data-binding holder for the fragment_added_tracker_list layout. It exposes an add
 * button, an empty-state text, a progress indicator and an EmptyRecyclerView as final fields that
 * are set once in the constructor. The static bind and inflate overloads all pass
 * R.layout.fragment_added_tracker_list to ViewDataBinding's bind or inflateInternal, so the
 * data-binding runtime picks the concrete subclass. The short overloads forward to the deprecated
 * ones with a null component.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.customviews.EmptyRecyclerView;

public abstract class FragmentAddedTrackerListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addTracker;

  @NonNull
  public final TextView emptyViewTrackerList;

  @NonNull
  public final CircularProgressIndicator progressbar;

  @NonNull
  public final EmptyRecyclerView recyclerView;

  /**
   * Subclasses pass the views they found in the inflated hierarchy, so the field values depend
   * only on what the concrete binding supplies.
   */
  public FragmentAddedTrackerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addTracker, TextView emptyViewTrackerList, CircularProgressIndicator progressbar,
      EmptyRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTracker = addTracker;
    this.emptyViewTrackerList = emptyViewTrackerList;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
  }

  @Deprecated
  public static FragmentAddedTrackerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the runtime maps this layout id to a subclass of this type. Passing a
    // view that was inflated from another layout fails here.
    return (FragmentAddedTrackerListBinding)bind(component, view, R.layout.fragment_added_tracker_list);
  }

  @Deprecated
  @NonNull
  public static FragmentAddedTrackerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false inflates the hierarchy detached, so the caller
    // must add getRoot() to a parent itself.
    return (FragmentAddedTrackerListBinding)inflateInternal(inflater, R.layout.fragment_added_tracker_list, null, false, component);
  }

  public static FragmentAddedTrackerListBinding bind(@NonNull View view) {
    // A null component makes the runtime fall back to its default binding component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAddedTrackerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAddedTrackerListBinding)inflateInternal(inflater, R.layout.fragment_added_tracker_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddedTrackerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentAddedTrackerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the non-deprecated entry point for inflating into a parent. It forwards to the
    // four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }
}
