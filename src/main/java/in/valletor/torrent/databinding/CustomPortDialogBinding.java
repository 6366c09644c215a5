/*
 * Wraps the custom_port_dialog view tree: a RelativeLayout root and six children, namely a
 * TextInputLayout, a TextInputEditText, two MaterialButtons, a RelativeLayout and a LinearLayout.
 * inflate builds the tree and hands it to bind. bind alone creates instances, and only after
 * confirming every child exists, so each public field is non-null and, being final, keeps pointing
 * at the same view.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class CustomPortDialogBinding implements ViewBinding {
  /**
   * The view the layout was inflated to, returned by getRoot; bind casts it to RelativeLayout only
   * after all children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout layoutTextInputDialog;

  @NonNull
  public final MaterialButton portApply;

  @NonNull
  public final MaterialButton portCancel;

  @NonNull
  public final RelativeLayout portHeading;

  @NonNull
  public final LinearLayout portLayout;

  @NonNull
  public final TextInputEditText portNumber;

  private CustomPortDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout layoutTextInputDialog, @NonNull MaterialButton portApply,
      @NonNull MaterialButton portCancel, @NonNull RelativeLayout portHeading,
      @NonNull LinearLayout portLayout, @NonNull TextInputEditText portNumber) {
    this.rootView = rootView;
    this.layoutTextInputDialog = layoutTextInputDialog;
    this.portApply = portApply;
    this.portCancel = portCancel;
    this.portHeading = portHeading;
    this.portLayout = portLayout;
    this.portNumber = portNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; placing it anywhere is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root's layout attributes be resolved
    // against parent without adding it twice when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_port_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPortDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      // Children are checked in this order, so when several are missing the error names
      // layout_text_input_dialog before port_number.
      id = R.id.layout_text_input_dialog;
      // findChildViewById infers its return type from this variable; a view under this ID that is
      // not a TextInputLayout raises ClassCastException here instead of counting as missing.
      TextInputLayout layoutTextInputDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInputDialog == null) {
        break missingId;
      }

      id = R.id.port_apply;
      MaterialButton portApply = ViewBindings.findChildViewById(rootView, id);
      if (portApply == null) {
        break missingId;
      }

      id = R.id.port_cancel;
      MaterialButton portCancel = ViewBindings.findChildViewById(rootView, id);
      if (portCancel == null) {
        break missingId;
      }

      id = R.id.port_heading;
      RelativeLayout portHeading = ViewBindings.findChildViewById(rootView, id);
      if (portHeading == null) {
        break missingId;
      }

      id = R.id.port_layout;
      LinearLayout portLayout = ViewBindings.findChildViewById(rootView, id);
      if (portLayout == null) {
        break missingId;
      }

      id = R.id.port_number;
      TextInputEditText portNumber = ViewBindings.findChildViewById(rootView, id);
      if (portNumber == null) {
        break missingId;
      }

      return new CustomPortDialogBinding((RelativeLayout) rootView, layoutTextInputDialog,
          portApply, portCancel, portHeading, portLayout, portNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is reported through BindingErrorReporter.report before the exception is built,
    // so the report is made even when a caller catches the NullPointerException.
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
