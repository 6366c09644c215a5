/*
 * Wraps the custom_search_dialog view tree, whose root, unlike the other dialog bindings here, is
 * a LinearLayout, with six children exposed as public final fields. inflate creates the tree and
 * calls bind. bind finds each child by ID. It returns a new instance when all are present, and
 * when one is not it reports and then throws NullPointerException.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class CustomSearchDialogBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout layoutTextInputDialog;

  /**
   * Shares the port_heading ID with CustomPortDialogBinding but is bound as a TextView here, since
   * each binding looks it up only under its own root.
   */
  @NonNull
  public final TextView portHeading;

  @NonNull
  public final LinearLayout portLayout;

  @NonNull
  public final TextInputEditText query;

  @NonNull
  public final MaterialButton queryApply;

  @NonNull
  public final MaterialButton queryCancel;

  private CustomSearchDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout layoutTextInputDialog, @NonNull TextView portHeading,
      @NonNull LinearLayout portLayout, @NonNull TextInputEditText query,
      @NonNull MaterialButton queryApply, @NonNull MaterialButton queryCancel) {
    this.rootView = rootView;
    this.layoutTextInputDialog = layoutTextInputDialog;
    this.portHeading = portHeading;
    this.portLayout = portLayout;
    this.query = query;
    this.queryApply = queryApply;
    this.queryCancel = queryCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_search_dialog, parent, false);
    // Attaching by hand after inflate means a true attachToParent with a null parent fails in
    // addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.layout_text_input_dialog;
      TextInputLayout layoutTextInputDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInputDialog == null) {
        break missingId;
      }

      id = R.id.port_heading;
      TextView portHeading = ViewBindings.findChildViewById(rootView, id);
      if (portHeading == null) {
        break missingId;
      }

      id = R.id.port_layout;
      LinearLayout portLayout = ViewBindings.findChildViewById(rootView, id);
      if (portLayout == null) {
        break missingId;
      }

      id = R.id.query;
      // Reported as missing only when the three lookups before it succeeded, since the first
      // failure ends the block.
      TextInputEditText query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      id = R.id.query_apply;
      MaterialButton queryApply = ViewBindings.findChildViewById(rootView, id);
      if (queryApply == null) {
        break missingId;
      }

      id = R.id.query_cancel;
      MaterialButton queryCancel = ViewBindings.findChildViewById(rootView, id);
      if (queryCancel == null) {
        break missingId;
      }

      // The root cast is to LinearLayout, so binding a tree whose root is another view type throws
      // ClassCastException after the children are found.
      return new CustomSearchDialogBinding((LinearLayout) rootView, layoutTextInputDialog,
          portHeading, portLayout, query, queryApply, queryCancel);
    }
    // For example, with query missing, id is R.id.query and the message ends in ":id/query" after
    // the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
