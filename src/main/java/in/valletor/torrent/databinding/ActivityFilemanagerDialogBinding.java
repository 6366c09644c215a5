/*
 * Declares the data-binding type for the activity_filemanager_dialog layout: typed references to
 * its views plus a bindable FileManagerViewModel slot. It has no id lookups of its own; every
 * inflate and bind overload delegates to the static ViewDataBinding helpers with this layout id,
 * and those helpers create the instance. setViewModel is abstract, so storing the model and
 * reacting to it is left to a subclass, while getViewModel only reads the stored field. Unlike the
 * view bindings beside it, no missing-view error path exists here.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.customviews.ThemedSwipeRefreshLayout;
import in.valletor.torrent.ui.filemanager.FileManagerViewModel;

/**
 * Abstract, so instances come from inflate or bind, never from new on this class.
 */
public abstract class ActivityFilemanagerDialogBinding extends ViewDataBinding {
  /**
   * Each view field is public, final and assigned once from the constructor's arguments; the
   * constructor does not check them for null.
   */
  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout customMenu;

  @NonNull
  public final ImageView dropdownMenu;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextInputEditText fileName;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final TextInputLayout layoutFileName;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout nameStorageDisplay;

  @NonNull
  public final RelativeLayout path;

  @NonNull
  public final MaterialButton saf;

  @NonNull
  public final TextView storageName;

  @NonNull
  public final TextView storageSize;

  @NonNull
  public final Spinner storageSpinner;

  @NonNull
  public final ThemedSwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView titleCurFolderPath;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Observable property of the binding; it holds null until a model is stored, so getViewModel can
   * return null.
   */
  @Bindable
  protected FileManagerViewModel mViewModel;

  public ActivityFilemanagerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addFab, AppBarLayout appBar, FrameLayout bottomBar,
      CoordinatorLayout coordinatorLayout, RelativeLayout customMenu, ImageView dropdownMenu,
      RecyclerView fileList, TextInputEditText fileName, HorizontalScrollView horizontalView,
      TextInputLayout layoutFileName, ImageView logo, LinearLayout nameStorageDisplay,
      RelativeLayout path, MaterialButton saf, TextView storageName, TextView storageSize,
      Spinner storageSpinner, ThemedSwipeRefreshLayout swipeContainer, TextView titleCurFolderPath,
      MaterialToolbar toolbar) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
    // local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addFab = addFab;
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.coordinatorLayout = coordinatorLayout;
    this.customMenu = customMenu;
    this.dropdownMenu = dropdownMenu;
    this.fileList = fileList;
    this.fileName = fileName;
    this.horizontalView = horizontalView;
    this.layoutFileName = layoutFileName;
    this.logo = logo;
    this.nameStorageDisplay = nameStorageDisplay;
    this.path = path;
    this.saf = saf;
    this.storageName = storageName;
    this.storageSize = storageSize;
    this.storageSpinner = storageSpinner;
    this.swipeContainer = swipeContainer;
    this.titleCurFolderPath = titleCurFolderPath;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FileManagerViewModel viewModel);

  @Nullable
  public FileManagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFilemanagerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, Object) overload with a null component, so the tree is inflated
    // with no parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityFilemanagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null binding component, the same as the single-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityFilemanagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result in one call; with attachToRoot true
    // the tree is attached to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_filemanager_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFilemanagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_filemanager_dialog, null, false, component);
  }

  /**
   * For a tree that already exists; view is expected to be the root of an
   * activity_filemanager_dialog tree.
   */
  public static ActivityFilemanagerDialogBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityFilemanagerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general type, so the result is cast; the layout
    // id decides which binding class is created.
    return (ActivityFilemanagerDialogBinding)bind(component, view, R.layout.activity_filemanager_dialog);
  }
}
