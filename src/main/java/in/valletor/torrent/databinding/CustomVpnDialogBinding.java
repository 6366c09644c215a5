/*
 * Holds typed references to the views of the custom_vpn_dialog layout. inflate builds the tree and
 * passes it to bind, which resolves five required children and two optional TextViews and then
 * constructs the binding. The two summary views are looked up without a null check and stored as
 * they are, so they may be null and callers must test them before use. Every other field is
 * non-null. A missing required child is reported through BindingErrorReporter and ends in a
 * NullPointerException instead of a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class CustomVpnDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the inflated layout has no view with ID anonymous_summary; bind does not treat that
   * as an error.
   */
  @Nullable
  public final TextView anonymousSummary;

  @NonNull
  public final MaterialSwitch vpnOnly;

  @NonNull
  public final MaterialButton vpnOnlyApply;

  @NonNull
  public final MaterialButton vpnOnlyCancel;

  @NonNull
  public final RelativeLayout vpnOnlyHeading;

  @NonNull
  public final LinearLayout vpnOnlyLayout;

  @Nullable
  public final TextView vpnSummary;

  private CustomVpnDialogBinding(@NonNull RelativeLayout rootView, @Nullable TextView anonymousSummary,
      @NonNull MaterialSwitch vpnOnly, @NonNull MaterialButton vpnOnlyApply,
      @NonNull MaterialButton vpnOnlyCancel, @NonNull RelativeLayout vpnOnlyHeading,
      @NonNull LinearLayout vpnOnlyLayout, @Nullable TextView vpnSummary) {
    this.rootView = rootView;
    this.anonymousSummary = anonymousSummary;
    this.vpnOnly = vpnOnly;
    this.vpnOnlyApply = vpnOnlyApply;
    this.vpnOnlyCancel = vpnOnlyCancel;
    this.vpnOnlyHeading = vpnOnlyHeading;
    this.vpnOnlyLayout = vpnOnlyLayout;
    this.vpnSummary = vpnSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVpnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place the returned root in a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVpnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflate time. Attaching is explicit below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_vpn_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVpnDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up without assigning id, so an absent anonymous_summary can never become the
      // reported ID. id is first set at the vpn_only check below, before any break can happen,
      // which keeps it assigned when the report code reads it.
      TextView anonymousSummary = ViewBindings.findChildViewById(rootView, R.id.anonymous_summary);

      // Required views are checked in this order and the first missing one ends the block. For
      // example, with vpn_only_cancel and vpn_only_layout both absent, the message names
      // vpn_only_cancel.
      id = R.id.vpn_only;
      MaterialSwitch vpnOnly = ViewBindings.findChildViewById(rootView, id);
      if (vpnOnly == null) {
        break missingId;
      }

      id = R.id.vpn_only_apply;
      MaterialButton vpnOnlyApply = ViewBindings.findChildViewById(rootView, id);
      if (vpnOnlyApply == null) {
        break missingId;
      }

      id = R.id.vpn_only_cancel;
      MaterialButton vpnOnlyCancel = ViewBindings.findChildViewById(rootView, id);
      if (vpnOnlyCancel == null) {
        break missingId;
      }

      id = R.id.vpn_only_heading;
      RelativeLayout vpnOnlyHeading = ViewBindings.findChildViewById(rootView, id);
      if (vpnOnlyHeading == null) {
        break missingId;
      }

      id = R.id.vpn_only_layout;
      LinearLayout vpnOnlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpnOnlyLayout == null) {
        break missingId;
      }

      // Like anonymousSummary, this is read only after every required view is found, and it is
      // passed on even when null.
      TextView vpnSummary = ViewBindings.findChildViewById(rootView, R.id.vpn_summary);

      // The cast needs a RelativeLayout root. Here the root is stored only as rootView, and no
      // public field refers to it.
      return new CustomVpnDialogBinding((RelativeLayout) rootView, anonymousSummary, vpnOnly,
          vpnOnlyApply, vpnOnlyCancel, vpnOnlyHeading, vpnOnlyLayout, vpnSummary);
    }
    // Only reached on a missing required view; it throws, as bind is annotated NonNull.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // The exception text matches the reported text, naming the view in package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
