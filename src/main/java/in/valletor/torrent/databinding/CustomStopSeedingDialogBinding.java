/*
 * Wraps the custom_stop_seeding_dialog view tree: a RelativeLayout root with two MaterialButtons,
 * a RelativeLayout, a LinearLayout, a TextView and a SwitchCompat as public final fields. Callers
 * get an instance only from inflate or bind, since the constructor is private, and inflate
 * inflates the layout resource and delegates to bind. bind checks the children one by one in field
 * declaration order. It gives up at the first missing one, naming it in both the reported message
 * and the exception.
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

public final class CustomStopSeedingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton stopSeedingApply;

  @NonNull
  public final MaterialButton stopSeedingCancel;

  @NonNull
  public final RelativeLayout stopSeedingHeading;

  @NonNull
  public final LinearLayout stopSeedingLayout;

  @NonNull
  public final TextView stopSeedingSummary;

  @NonNull
  public final SwitchCompat stopSeedingSwitch;

  private CustomStopSeedingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton stopSeedingApply, @NonNull MaterialButton stopSeedingCancel,
      @NonNull RelativeLayout stopSeedingHeading, @NonNull LinearLayout stopSeedingLayout,
      @NonNull TextView stopSeedingSummary, @NonNull SwitchCompat stopSeedingSwitch) {
    this.rootView = rootView;
    this.stopSeedingApply = stopSeedingApply;
    this.stopSeedingCancel = stopSeedingCancel;
    this.stopSeedingHeading = stopSeedingHeading;
    this.stopSeedingLayout = stopSeedingLayout;
    this.stopSeedingSummary = stopSeedingSummary;
    this.stopSeedingSwitch = stopSeedingSwitch;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStopSeedingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStopSeedingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for the root's layout params; the inflater never
    // attaches, so the view is added at most once, by the check below.
    View root = inflater.inflate(R.layout.custom_stop_seeding_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStopSeedingDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // A labelled block lets every failed lookup jump to the same error code with one break, with
    // id still set to that lookup's ID.
    missingId: {
      id = R.id.stop_seeding_apply;
      MaterialButton stopSeedingApply = ViewBindings.findChildViewById(rootView, id);
      if (stopSeedingApply == null) {
        break missingId;
      }

      id = R.id.stop_seeding_cancel;
      MaterialButton stopSeedingCancel = ViewBindings.findChildViewById(rootView, id);
      if (stopSeedingCancel == null) {
        break missingId;
      }

      id = R.id.stop_seeding_heading;
      RelativeLayout stopSeedingHeading = ViewBindings.findChildViewById(rootView, id);
      if (stopSeedingHeading == null) {
        break missingId;
      }

      id = R.id.stop_seeding_layout;
      LinearLayout stopSeedingLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopSeedingLayout == null) {
        break missingId;
      }

      id = R.id.stop_seeding_summary;
      TextView stopSeedingSummary = ViewBindings.findChildViewById(rootView, id);
      if (stopSeedingSummary == null) {
        break missingId;
      }

      id = R.id.stop_seeding_switch;
      // Last check; a view under stop_seeding_switch that is not a SwitchCompat throws
      // ClassCastException on this assignment instead of being treated as missing.
      SwitchCompat stopSeedingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stopSeedingSwitch == null) {
        break missingId;
      }

      // All six children are non-null here; the root is cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
      return new CustomStopSeedingDialogBinding((RelativeLayout) rootView, stopSeedingApply,
          stopSeedingCancel, stopSeedingHeading, stopSeedingLayout, stopSeedingSummary,
          stopSeedingSwitch);
    }
    // Example: if stop_seeding_heading is absent, the apply and cancel checks pass, id holds
    // R.id.stop_seeding_heading, and the message ends in ":id/stop_seeding_heading".
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
