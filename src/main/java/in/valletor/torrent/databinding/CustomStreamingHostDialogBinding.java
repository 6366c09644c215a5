/*
 * Wraps the custom_streaming_host_dialog view tree: a RelativeLayout root with two
 * MaterialButtons, a RelativeLayout, a LinearLayout, a TextInputEditText and a TextInputLayout
 * held in public final fields. inflate loads the layout and delegates to bind, and bind can also
 * bind a tree inflated elsewhere. Either every child is found and an instance is returned, or the
 * first missing one is reported and a NullPointerException naming it is thrown.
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

public final class CustomStreamingHostDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton hostApply;

  @NonNull
  public final MaterialButton hostCancel;

  @NonNull
  public final RelativeLayout hostHeading;

  @NonNull
  public final LinearLayout hostLayout;

  @NonNull
  public final TextInputEditText hostName;

  /**
   * Uses the layout_text_input_dialog ID that the port and search dialog bindings also bind; each
   * lookup searches only below this binding's root.
   */
  @NonNull
  public final TextInputLayout layoutTextInputDialog;

  private CustomStreamingHostDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton hostApply, @NonNull MaterialButton hostCancel,
      @NonNull RelativeLayout hostHeading, @NonNull LinearLayout hostLayout,
      @NonNull TextInputEditText hostName, @NonNull TextInputLayout layoutTextInputDialog) {
    this.rootView = rootView;
    this.hostApply = hostApply;
    this.hostCancel = hostCancel;
    this.hostHeading = hostHeading;
    this.hostLayout = hostLayout;
    this.hostName = hostName;
    this.layoutTextInputDialog = layoutTextInputDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStreamingHostDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStreamingHostDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_streaming_host_dialog, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStreamingHostDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // After a break, id holds the ID whose lookup returned null, which the code after the block
    // turns into a name.
    missingId: {
      id = R.id.host_apply;
      MaterialButton hostApply = ViewBindings.findChildViewById(rootView, id);
      if (hostApply == null) {
        break missingId;
      }

      id = R.id.host_cancel;
      MaterialButton hostCancel = ViewBindings.findChildViewById(rootView, id);
      if (hostCancel == null) {
        break missingId;
      }

      id = R.id.host_heading;
      RelativeLayout hostHeading = ViewBindings.findChildViewById(rootView, id);
      if (hostHeading == null) {
        break missingId;
      }

      id = R.id.host_layout;
      LinearLayout hostLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostLayout == null) {
        break missingId;
      }

      id = R.id.host_name;
      TextInputEditText hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      // Checked last, so it is named only when the five views above were all found.
      id = R.id.layout_text_input_dialog;
      TextInputLayout layoutTextInputDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInputDialog == null) {
        break missingId;
      }

      // Only reached with every child non-null; a root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      return new CustomStreamingHostDialogBinding((RelativeLayout) rootView, hostApply, hostCancel,
          hostHeading, hostLayout, hostName, layoutTextInputDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Thrown after BindingErrorReporter.report receives the same text, e.g. "Missing required view
    // with ID: " followed by the package and ":id/host_name" when host_name is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
