/*
 * Holds direct references to the views of the addseed_layout_dialog layout, which has IP and port
 * text inputs with their layouts, apply and cancel buttons, a heading and a content layout.
 * inflate creates the layout and hands the root to bind, and bind looks up every required child by
 * ID. If any child is absent, bind reports the missing resource name and throws instead of
 * returning a partial binding.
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

/**
 * Instances come only from bind, so every public field is non-null once construction succeeds.
 */
public final class AddseedLayoutDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText ipInput;

  @NonNull
  public final TextInputLayout ipInputLayout;

  @NonNull
  public final TextInputEditText portInput;

  @NonNull
  public final TextInputLayout portInputLayout;

  @NonNull
  public final MaterialButton seedApply;

  @NonNull
  public final MaterialButton seedCancel;

  @NonNull
  public final RelativeLayout seedHeading;

  @NonNull
  public final LinearLayout seedLayout;

  private AddseedLayoutDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText ipInput, @NonNull TextInputLayout ipInputLayout,
      @NonNull TextInputEditText portInput, @NonNull TextInputLayout portInputLayout,
      @NonNull MaterialButton seedApply, @NonNull MaterialButton seedCancel,
      @NonNull RelativeLayout seedHeading, @NonNull LinearLayout seedLayout) {
    this.rootView = rootView;
    this.ipInput = ipInput;
    this.ipInputLayout = ipInputLayout;
    this.portInput = portInput;
    this.portInputLayout = portInputLayout;
    this.seedApply = seedApply;
    this.seedCancel = seedCancel;
    this.seedHeading = seedHeading;
    this.seedLayout = seedLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddseedLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddseedLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and the view is attached
    // manually afterwards. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.addseed_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddseedLayoutDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so after a break it names the first missing view in
    // lookup order.
    missingId: {
      id = R.id.ip_input;
      TextInputEditText ipInput = ViewBindings.findChildViewById(rootView, id);
      if (ipInput == null) {
        break missingId;
      }

      id = R.id.ip_input_layout;
      TextInputLayout ipInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipInputLayout == null) {
        break missingId;
      }

      id = R.id.port_input;
      TextInputEditText portInput = ViewBindings.findChildViewById(rootView, id);
      if (portInput == null) {
        break missingId;
      }

      id = R.id.port_input_layout;
      TextInputLayout portInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (portInputLayout == null) {
        break missingId;
      }

      id = R.id.seed_apply;
      MaterialButton seedApply = ViewBindings.findChildViewById(rootView, id);
      if (seedApply == null) {
        break missingId;
      }

      id = R.id.seed_cancel;
      MaterialButton seedCancel = ViewBindings.findChildViewById(rootView, id);
      if (seedCancel == null) {
        break missingId;
      }

      id = R.id.seed_heading;
      RelativeLayout seedHeading = ViewBindings.findChildViewById(rootView, id);
      if (seedHeading == null) {
        break missingId;
      }

      id = R.id.seed_layout;
      LinearLayout seedLayout = ViewBindings.findChildViewById(rootView, id);
      if (seedLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AddseedLayoutDialogBinding((RelativeLayout) rootView, ipInput, ipInputLayout,
          portInput, portInputLayout, seedApply, seedCancel, seedHeading, seedLayout);
    }
    // Reached only through a break. The resource name is reported first and then thrown, so the
    // caller never gets a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
