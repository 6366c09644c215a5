/*
 * Binds the multiline text input dialog layout: a FrameLayout root with a TextInputLayout and a
 * TextInputEditText beneath it. inflate expands the layout detached, optionally attaches it, and
 * passes the root to bind. bind finds both views and either builds the binding or reports and
 * throws on the first one missing.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class DialogMultilineTextInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both fields are non-null once constructed, because bind checks them before calling the private
   * constructor.
   */
  @NonNull
  public final TextInputLayout layoutMultilineTextInputDialog;

  @NonNull
  public final TextInputEditText multilineTextInputDialog;

  private DialogMultilineTextInputBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout layoutMultilineTextInputDialog,
      @NonNull TextInputEditText multilineTextInputDialog) {
    this.rootView = rootView;
    this.layoutMultilineTextInputDialog = layoutMultilineTextInputDialog;
    this.multilineTextInputDialog = multilineTextInputDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultilineTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultilineTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the layout root rather than the parent; with
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_multiline_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultilineTextInputBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error report with the id that was last looked up.
    int id;
    // The text input layout is checked before the edit text, so if both are absent the message
    // names layout_multiline_text_input_dialog.
    missingId: {
      id = R.id.layout_multiline_text_input_dialog;
      TextInputLayout layoutMultilineTextInputDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultilineTextInputDialog == null) {
        break missingId;
      }

      id = R.id.multiline_text_input_dialog;
      TextInputEditText multilineTextInputDialog = ViewBindings.findChildViewById(rootView, id);
      if (multilineTextInputDialog == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or a ClassCastException is thrown.
      return new DialogMultilineTextInputBinding((FrameLayout) rootView, layoutMultilineTextInputDialog,
          multilineTextInputDialog);
    }
    // id still holds the id that failed, so the report names that view; the method then throws.
    final String missingId = rootView.getResources().getResourceName(id);
    // The same message goes to BindingErrorReporter and into the thrown NullPointerException.
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
