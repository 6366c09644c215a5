/*
 * Declares the data binding for the add-torrent files fragment: six views from the layout plus a
 * bindable AddTorrentViewModel. The class is abstract, and a subclass supplies setViewModel. The
 * inflate and bind overloads without a component delegate to the overloads that take one, which
 * call ViewDataBinding's inflateInternal and bind helpers with the fragment_add_torrent_files
 * layout ID. Those helpers return the concrete instance whose constructor receives the views.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.addtorrent.AddTorrentViewModel;

public abstract class FragmentAddTorrentFilesBinding extends ViewDataBinding{
    @NonNull
    public final RecyclerView fileList;
    @NonNull
    public final TextView filesSize;
    @NonNull
    public final TextView freeSpace;
    @NonNull
    public final ContentLoadingProgressBar initProgress;
    @NonNull
    public final RelativeLayout main;
    @NonNull
    public final LinearLayout statusString;
    /**
     * getViewModel returns this field directly, so it stays null until a setViewModel
     * implementation stores a model.
     */
    @Bindable
    protected AddTorrentViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size its array of observed-field
     * listeners; the six views are stored exactly as passed.
     */
    public FragmentAddTorrentFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView fileList, TextView filesSize, TextView freeSpace,
        ContentLoadingProgressBar initProgress, RelativeLayout main, LinearLayout statusString) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileList = fileList;
        this.filesSize = filesSize;
        this.freeSpace = freeSpace;
        this.initProgress = initProgress;
        this.main = main;
        this.statusString = statusString;
    }

  public abstract void setViewModel(@Nullable AddTorrentViewModel viewModel);

  @Nullable
  public AddTorrentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddTorrentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call resolves to the component overload, so this inflates with no parent,
    // no attachment and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentAddTorrentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with a null component, so every inflate path reaches inflateInternal with the same
    // layout ID.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAddTorrentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root gets no layout params from a parent, unlike
    // the overload below that passes one.
    return inflateInternal(inflater, R.layout.fragment_add_torrent_files, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddTorrentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_add_torrent_files, parent, attachToParent, component);
  }

  /**
   * Passes a null component so the plain and component bind paths meet in one place.
   */
  public static FragmentAddTorrentFilesBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAddTorrentFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind helper binds the view against the fragment_add_torrent_files
    // layout ID, and its result is cast to this type.
    return (FragmentAddTorrentFilesBinding) bind(component, view, R.layout.fragment_add_torrent_files);
  }
}
