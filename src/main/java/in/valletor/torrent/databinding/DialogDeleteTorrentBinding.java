/*
 * Finds the delete-torrent dialog's root LinearLayout and its single checkbox, from either a
 * freshly inflated layout or an existing view, and exposes both as final fields. Both inflate
 * overloads inflate without attaching, add the root to parent only when asked, and then go through
 * bind, so every path shares bind's check for the required view.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

/**
 * View binding for the delete-torrent dialog layout.
 */
public final class DialogDeleteTorrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox deleteWithDownloadedFiles;

  private DialogDeleteTorrentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox deleteWithDownloadedFiles) {
    this.rootView = rootView;
    this.deleteWithDownloadedFiles = deleteWithDownloadedFiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteTorrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteTorrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind always sees the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.dialog_delete_torrent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteTorrentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor to the error path, with id
    // still holding the id that was missing.
    missingId: {
      id = R.id.delete_with_downloaded_files;
      CheckBox deleteWithDownloadedFiles = ViewBindings.findChildViewById(rootView, id);
      if (deleteWithDownloadedFiles == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout.
      return new DialogDeleteTorrentBinding((LinearLayout) rootView, deleteWithDownloadedFiles);
    }
    // The resource name, not the raw int, goes into both the report and the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Throws once the error has been reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
