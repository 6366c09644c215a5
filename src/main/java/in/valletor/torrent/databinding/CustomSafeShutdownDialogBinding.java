/*
 * Wraps the custom_safe_shutdown_dialog view tree, exposing its RelativeLayout root through
 * getRoot and six checked children as public final fields, one of them a SwitchCompat. inflate
 * creates the tree from the layout resource and passes it to bind, and bind may also be used on a
 * tree that already exists. bind stops at the first child it cannot locate and names it in the
 * reported and thrown message. Otherwise it builds the instance through the private constructor.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class CustomSafeShutdownDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the next two fields use the anonymous_heading, anonymous_layout and anonymous_summary
   * IDs, which CustomAnonumousDialogBinding also uses; lookups search only below this binding's
   * root, so the shared names do not collide.
   */
  @NonNull
  public final RelativeLayout anonymousHeading;

  @NonNull
  public final LinearLayout anonymousLayout;

  @NonNull
  public final TextView anonymousSummary;

  @NonNull
  public final MaterialButton safeShutdownApply;

  @NonNull
  public final MaterialButton safeShutdownCancel;

  @NonNull
  public final SwitchCompat safeShutdownSwitch;

  private CustomSafeShutdownDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout anonymousHeading, @NonNull LinearLayout anonymousLayout,
      @NonNull TextView anonymousSummary, @NonNull MaterialButton safeShutdownApply,
      @NonNull MaterialButton safeShutdownCancel, @NonNull SwitchCompat safeShutdownSwitch) {
    this.rootView = rootView;
    this.anonymousHeading = anonymousHeading;
    this.anonymousLayout = anonymousLayout;
    this.anonymousSummary = anonymousSummary;
    this.safeShutdownApply = safeShutdownApply;
    this.safeShutdownCancel = safeShutdownCancel;
    this.safeShutdownSwitch = safeShutdownSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSafeShutdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSafeShutdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_safe_shutdown_dialog, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSafeShutdownDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // Each break leaves id at the failing lookup; control cannot fall off the end of the block
    // because it ends in a return.
    missingId: {
      id = R.id.anonymous_heading;
      RelativeLayout anonymousHeading = ViewBindings.findChildViewById(rootView, id);
      if (anonymousHeading == null) {
        break missingId;
      }

      id = R.id.anonymous_layout;
      LinearLayout anonymousLayout = ViewBindings.findChildViewById(rootView, id);
      if (anonymousLayout == null) {
        break missingId;
      }

      id = R.id.anonymous_summary;
      TextView anonymousSummary = ViewBindings.findChildViewById(rootView, id);
      if (anonymousSummary == null) {
        break missingId;
      }

      id = R.id.safe_shutdown_apply;
      MaterialButton safeShutdownApply = ViewBindings.findChildViewById(rootView, id);
      if (safeShutdownApply == null) {
        break missingId;
      }

      id = R.id.safe_shutdown_cancel;
      MaterialButton safeShutdownCancel = ViewBindings.findChildViewById(rootView, id);
      if (safeShutdownCancel == null) {
        break missingId;
      }

      id = R.id.safe_shutdown_switch;
      // The view under safe_shutdown_switch must be a SwitchCompat or a subclass; any other type
      // makes this assignment throw ClassCastException.
      SwitchCompat safeShutdownSwitch = ViewBindings.findChildViewById(rootView, id);
      if (safeShutdownSwitch == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new CustomSafeShutdownDialogBinding((RelativeLayout) rootView, anonymousHeading,
          anonymousLayout, anonymousSummary, safeShutdownApply, safeShutdownCancel,
          safeShutdownSwitch);
    }
    // Example: a layout without safe_shutdown_cancel gets past the first four checks, breaks with
    // id set to R.id.safe_shutdown_cancel, and the message ends in ":id/safe_shutdown_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
