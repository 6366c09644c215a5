/*
 * Wraps the closed-state view of the file manager's storage spinner, a LinearLayout with a single
 * TextView storageTitle. The inflate overloads feed their root into bind, which finds that one
 * child by ID. If the child is absent, bind reports it through BindingErrorReporter and then
 * throws a NullPointerException.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class FilemanagerStorageSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storageTitle;

  private FilemanagerStorageSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storageTitle) {
    this.rootView = rootView;
    this.storageTitle = storageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilemanagerStorageSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilemanagerStorageSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching is done separately so that bind
    // receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.filemanager_storage_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilemanagerStorageSpinnerItemBinding bind(@NonNull View rootView) {
    // With a single lookup, a failure always names storage_title; a layout that renames or removes
    // that ID makes every bind call throw.
    int id;
    missingId: {
      id = R.id.storage_title;
      TextView storageTitle = ViewBindings.findChildViewById(rootView, id);
      if (storageTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item root is not a LinearLayout.
      return new FilemanagerStorageSpinnerItemBinding((LinearLayout) rootView, storageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
