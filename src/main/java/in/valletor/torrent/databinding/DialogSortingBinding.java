/*
 * Wraps the sorting dialog layout, a LinearLayout holding a Spinner and a RadioGroup with
 * ascending and descending RadioButtons, as typed fields. Both inflate overloads end in bind,
 * which is also the entry point for an already inflated root. bind returns an instance only when
 * all four children are found; otherwise it reports and throws, so a caller never sees a partly
 * filled binding.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class DialogSortingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner dialogSortBy;

  @NonNull
  public final RadioButton dialogSortByAscending;

  @NonNull
  public final RadioButton dialogSortByDescending;

  @NonNull
  public final RadioGroup dialogSortDirection;

  private DialogSortingBinding(@NonNull LinearLayout rootView, @NonNull Spinner dialogSortBy,
      @NonNull RadioButton dialogSortByAscending, @NonNull RadioButton dialogSortByDescending,
      @NonNull RadioGroup dialogSortDirection) {
    this.rootView = rootView;
    this.dialogSortBy = dialogSortBy;
    this.dialogSortByAscending = dialogSortByAscending;
    this.dialogSortByDescending = dialogSortByDescending;
    this.dialogSortDirection = dialogSortDirection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the new root gets the parent's layout params; attaching is done
    // by hand below, because inflating with attach set would return the parent instead of the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortingBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so breaking out of the labeled block names
    // the view that failed; if dialog_sort_by_ascending is absent, the message ends with its full
    // resource name, of the form package:id/dialog_sort_by_ascending.
    int id;
    missingId: {
      id = R.id.dialog_sort_by;
      Spinner dialogSortBy = ViewBindings.findChildViewById(rootView, id);
      if (dialogSortBy == null) {
        break missingId;
      }

      id = R.id.dialog_sort_by_ascending;
      RadioButton dialogSortByAscending = ViewBindings.findChildViewById(rootView, id);
      if (dialogSortByAscending == null) {
        break missingId;
      }

      id = R.id.dialog_sort_by_descending;
      RadioButton dialogSortByDescending = ViewBindings.findChildViewById(rootView, id);
      if (dialogSortByDescending == null) {
        break missingId;
      }

      id = R.id.dialog_sort_direction;
      RadioGroup dialogSortDirection = ViewBindings.findChildViewById(rootView, id);
      if (dialogSortDirection == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogSortingBinding((LinearLayout) rootView, dialogSortBy, dialogSortByAscending,
          dialogSortByDescending, dialogSortDirection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
