/*
 * Wraps the dropdown row of the file manager's storage spinner, a FrameLayout holding two
 * TextViews, one for the storage name and size and one for its path. The inflate overloads end in
 * bind, which finds both children by ID and builds the instance only when both are present. If a
 * child is missing, its ID is reported and then thrown as a NullPointerException, so callers get a
 * complete binding or an exception.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class FilemanagerStorageSpinnerItemDropdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView storageNameAndSize;

  @NonNull
  public final TextView storagePath;

  private FilemanagerStorageSpinnerItemDropdownBinding(@NonNull FrameLayout rootView,
      @NonNull TextView storageNameAndSize, @NonNull TextView storagePath) {
    this.rootView = rootView;
    this.storageNameAndSize = storageNameAndSize;
    this.storagePath = storagePath;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilemanagerStorageSpinnerItemDropdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilemanagerStorageSpinnerItemDropdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, with attachment done below, so the returned
    // view is the row root that bind casts.
    View root = inflater.inflate(R.layout.filemanager_storage_spinner_item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilemanagerStorageSpinnerItemDropdownBinding bind(@NonNull View rootView) {
    // storage_name_and_size is checked first, so it is the ID named when both views are missing;
    // id always holds the ID of the lookup that just failed, and it feeds the error message.
    int id;
    missingId: {
      id = R.id.storage_name_and_size;
      TextView storageNameAndSize = ViewBindings.findChildViewById(rootView, id);
      if (storageNameAndSize == null) {
        break missingId;
      }

      id = R.id.storage_path;
      TextView storagePath = ViewBindings.findChildViewById(rootView, id);
      if (storagePath == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a FrameLayout.
      return new FilemanagerStorageSpinnerItemDropdownBinding((FrameLayout) rootView,
          storageNameAndSize, storagePath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
