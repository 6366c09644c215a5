/*
 * View binding for the item_filemanager layout that exposes the root LinearLayout, an icon and a
 * name view. inflate always calls the layout inflater with attachToRoot false, adds the view
 * itself when asked, and then routes through bind. bind looks up both children and throws if
 * either one is absent.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class ItemFilemanagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  private ItemFilemanagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileIcon,
      @NonNull TextView fileName) {
    this.rootView = rootView;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilemanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilemanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_filemanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilemanagerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id it searched
    // for, so the error names the missing view. For example, a missing file_name leaves id at
    // R.id.file_name.
    missingId: {
      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemFilemanagerBinding((LinearLayout) rootView, fileIcon, fileName);
    }
    // Only reached when a child is missing; the method then throws.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
