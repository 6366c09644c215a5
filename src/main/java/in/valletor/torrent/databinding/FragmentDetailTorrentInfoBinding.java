/*
 * Declares the binding for the torrent info layout: final references to its checkboxes, action
 * buttons, text fields and containers, plus a bindable DetailTorrentViewModel. A concrete subclass
 * hands every view to the constructor from its mapped array and implements setViewModel. The
 * static inflate and bind methods all reach ViewDataBinding with this layout's resource id, which
 * returns that subclass.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.internal.FlowLayout;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel;

public abstract class FragmentDetailTorrentInfoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox applyDefaultTrackers;

  @NonNull
  public final ImageButton copyHashButton;

  @NonNull
  public final ImageButton copyMagnetButton;

  @NonNull
  public final TextView dateAdded;

  @NonNull
  public final CheckBox downloadFirstLastPieces;

  @NonNull
  public final ImageButton editNameButton;

  @NonNull
  public final TextView fileCount;

  @NonNull
  public final ImageButton folderChooserButton;

  @NonNull
  public final TextView freeSpace;

  @NonNull
  public final TextView hashSum;

  @NonNull
  public final LinearLayout layoutTorrentAdded;

  @NonNull
  public final LinearLayout layoutTorrentSizeAndCount;

  @NonNull
  public final TextView magnetLink;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout privateTorrentWarning;

  @NonNull
  public final TextView savePath;

  @NonNull
  public final FlowLayout seqDpt;

  @NonNull
  public final CheckBox sequentialDownload;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView torrentVersion;

  @Bindable
  protected DetailTorrentViewModel mViewModel;

  /**
   * Parameters follow the fields in alphabetical order, and several share a type, so a subclass
   * that swaps two TextView or CheckBox arguments would still compile but bind the wrong views.
   */
  public FragmentDetailTorrentInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox applyDefaultTrackers, ImageButton copyHashButton,
      ImageButton copyMagnetButton, TextView dateAdded, CheckBox downloadFirstLastPieces,
      ImageButton editNameButton, TextView fileCount, ImageButton folderChooserButton,
      TextView freeSpace, TextView hashSum, LinearLayout layoutTorrentAdded,
      LinearLayout layoutTorrentSizeAndCount, TextView magnetLink, TextView name,
      LinearLayout privateTorrentWarning, TextView savePath, FlowLayout seqDpt,
      CheckBox sequentialDownload, TextView size, TextView torrentVersion) {
    // The superclass records the component, the root view and how many observable slots the
    // subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyDefaultTrackers = applyDefaultTrackers;
    this.copyHashButton = copyHashButton;
    this.copyMagnetButton = copyMagnetButton;
    this.dateAdded = dateAdded;
    this.downloadFirstLastPieces = downloadFirstLastPieces;
    this.editNameButton = editNameButton;
    this.fileCount = fileCount;
    this.folderChooserButton = folderChooserButton;
    this.freeSpace = freeSpace;
    this.hashSum = hashSum;
    this.layoutTorrentAdded = layoutTorrentAdded;
    this.layoutTorrentSizeAndCount = layoutTorrentSizeAndCount;
    this.magnetLink = magnetLink;
    this.name = name;
    this.privateTorrentWarning = privateTorrentWarning;
    this.savePath = savePath;
    this.seqDpt = seqDpt;
    this.sequentialDownload = sequentialDownload;
    this.size = size;
    this.torrentVersion = torrentVersion;
  }

  /**
   * Implemented by the subclass, which writes mViewModel and requests a rebind.
   */
  public abstract void setViewModel(@Nullable DetailTorrentViewModel viewModel);

  @Nullable
  public DetailTorrentViewModel getViewModel() {
    // Null until setViewModel is first called, or after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailTorrentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentDetailTorrentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no parent layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDetailTorrentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attachToRoot is passed as false and the returned root carries no parent
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_torrent_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDetailTorrentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_torrent_info, root, attachToRoot, component);
  }

  public static FragmentDetailTorrentInfoBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from the info layout, using the default component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDetailTorrentInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because this layout's id maps to this binding type.
    return (FragmentDetailTorrentInfoBinding)bind(component, view, R.layout.fragment_detail_torrent_info);
  }
}
