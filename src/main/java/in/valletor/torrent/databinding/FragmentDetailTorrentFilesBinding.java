/*
 * Declares the binding for the torrent files layout: a file list, a size label, a loading progress
 * bar and a bindable DetailTorrentViewModel. The static inflate and bind methods all funnel into
 * ViewDataBinding with this layout's resource id, which returns the concrete subclass that fills
 * these fields.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel;

public abstract class FragmentDetailTorrentFilesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView filesSize;

  @NonNull
  public final ContentLoadingProgressBar initProgress;

  @Bindable
  protected DetailTorrentViewModel mViewModel;

  /**
   * Views arrive in the order the subclass reads them from its mapped array; _localFieldCount is
   * the number of observable slots it needs.
   */
  public FragmentDetailTorrentFilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fileList, TextView filesSize,
      ContentLoadingProgressBar initProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileList = fileList;
    this.filesSize = filesSize;
    this.initProgress = initProgress;
  }

  /**
   * A subclass stores the model in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DetailTorrentViewModel viewModel);

  @Nullable
  public DetailTorrentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailTorrentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentDetailTorrentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDetailTorrentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_torrent_files, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDetailTorrentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_torrent_files, root, attachToRoot, component);
  }

  /**
   * The view must already be the root of the files layout.
   */
  public static FragmentDetailTorrentFilesBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDetailTorrentFilesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding type.
    return (FragmentDetailTorrentFilesBinding)bind(component, view, R.layout.fragment_detail_torrent_files);
  }
}
