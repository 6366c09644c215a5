/*
 * Wraps the cutsom_battery_dialog layout. inflate creates the views, and bind resolves nine
 * required children (two buttons, a SeekBar, three MaterialSwitch toggles, two containers and a
 * TextView) before calling the private constructor. Every field is non-null once a binding exists,
 * because any absent view stops bind with a call to BindingErrorReporter.report and a
 * NullPointerException. The binding only holds references: it sets no values, text or listeners on
 * the views it finds.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class CutsomBatteryDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton batteryApply;

  @NonNull
  public final MaterialButton batteryCancel;

  /**
   * A plain android.widget SeekBar, unlike the Material buttons and switches around it; the
   * binding sets no range or progress on it.
   */
  @NonNull
  public final SeekBar batterySeekBar;

  @NonNull
  public final MaterialSwitch chargeOnly;

  @NonNull
  public final MaterialSwitch customBattery;

  @NonNull
  public final RelativeLayout heading;

  @NonNull
  public final MaterialSwitch saveBattery;

  @NonNull
  public final LinearLayout saveBatteryLayout;

  @NonNull
  public final TextView seekBarPerc;

  private CutsomBatteryDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton batteryApply, @NonNull MaterialButton batteryCancel,
      @NonNull SeekBar batterySeekBar, @NonNull MaterialSwitch chargeOnly,
      @NonNull MaterialSwitch customBattery, @NonNull RelativeLayout heading,
      @NonNull MaterialSwitch saveBattery, @NonNull LinearLayout saveBatteryLayout,
      @NonNull TextView seekBarPerc) {
    this.rootView = rootView;
    this.batteryApply = batteryApply;
    this.batteryCancel = batteryCancel;
    this.batterySeekBar = batterySeekBar;
    this.chargeOnly = chargeOnly;
    this.customBattery = customBattery;
    this.heading = heading;
    this.saveBattery = saveBattery;
    this.saveBatteryLayout = saveBatteryLayout;
    this.seekBarPerc = seekBarPerc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutsomBatteryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutsomBatteryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used for layout params. The explicit addView below means
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cutsom_battery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutsomBatteryDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out of it with id naming that view, so the code
    // after the block runs only on failure.
    missingId: {
      // Lookups run in a fixed order, and the first null one decides the report. If battery_apply
      // and seekBar_perc were both missing, only battery_apply would be named.
      id = R.id.battery_apply;
      MaterialButton batteryApply = ViewBindings.findChildViewById(rootView, id);
      if (batteryApply == null) {
        break missingId;
      }

      id = R.id.battery_cancel;
      MaterialButton batteryCancel = ViewBindings.findChildViewById(rootView, id);
      if (batteryCancel == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so R.id.battery_seekBar, R.id.custom_Battery and
      // R.id.saveBattery must be written in the layout exactly as spelled here, or the lookup
      // returns null.
      id = R.id.battery_seekBar;
      SeekBar batterySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (batterySeekBar == null) {
        break missingId;
      }

      id = R.id.charge_only;
      MaterialSwitch chargeOnly = ViewBindings.findChildViewById(rootView, id);
      if (chargeOnly == null) {
        break missingId;
      }

      id = R.id.custom_Battery;
      MaterialSwitch customBattery = ViewBindings.findChildViewById(rootView, id);
      if (customBattery == null) {
        break missingId;
      }

      id = R.id.heading;
      RelativeLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.saveBattery;
      MaterialSwitch saveBattery = ViewBindings.findChildViewById(rootView, id);
      if (saveBattery == null) {
        break missingId;
      }

      id = R.id.saveBattery_layout;
      LinearLayout saveBatteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveBatteryLayout == null) {
        break missingId;
      }

      // This is the last required check, so once it passes all nine locals are non-null.
      id = R.id.seekBar_perc;
      TextView seekBarPerc = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPerc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise it throws
      // ClassCastException instead of the missing-view exception.
      return new CutsomBatteryDialogBinding((RelativeLayout) rootView, batteryApply, batteryCancel,
          batterySeekBar, chargeOnly, customBattery, heading, saveBattery, saveBatteryLayout,
          seekBarPerc);
    }
    // id still holds the failing view's ID here, which getResourceName turns into a readable name
    // for the report; it is then thrown.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // The same message is reported and then thrown, so bind never returns null despite the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
