/*
 * Wraps the text input dialog layout, whose ConstraintLayout root holds a TextInputLayout and the
 * TextInputEditText inside it. The inflate overloads lead to bind, which finds both children by ID
 * and builds the instance only when each is present. Otherwise the missing ID is passed to
 * BindingErrorReporter and then thrown as a NullPointerException.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class DialogTextInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout layoutTextInputDialog;

  @NonNull
  public final TextInputEditText textInputDialog;

  private DialogTextInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout layoutTextInputDialog,
      @NonNull TextInputEditText textInputDialog) {
    this.rootView = rootView;
    this.layoutTextInputDialog = layoutTextInputDialog;
    this.textInputDialog = textInputDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the return value while still applying
    // the parent's layout params; attachToParent is honoured by the addView call below.
    View root = inflater.inflate(R.layout.dialog_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextInputBinding bind(@NonNull View rootView) {
    // The TextInputLayout is looked up first, so if both views are missing the error names
    // layout_text_input_dialog; the edit field is checked only once the layout is found.
    int id;
    missingId: {
      id = R.id.layout_text_input_dialog;
      TextInputLayout layoutTextInputDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInputDialog == null) {
        break missingId;
      }

      id = R.id.text_input_dialog;
      TextInputEditText textInputDialog = ViewBindings.findChildViewById(rootView, id);
      if (textInputDialog == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogTextInputBinding((ConstraintLayout) rootView, layoutTextInputDialog,
          textInputDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
