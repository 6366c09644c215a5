/*
 * Binds the cutsom_local_discovery_dialog layout. bind resolves seven required children, two
 * buttons, two containers and three MaterialSwitch toggles with IDs switch_lsd, switch_natpmp and
 * switch_upnp, and then builds the holder. Any missing child is reported through
 * BindingErrorReporter and thrown as a NullPointerException, so every field is non-null. The
 * button and container fields use the IDs battery_apply, battery_cancel, heading and
 * saveBattery_layout, which CutsomBatteryDialogBinding also looks up. Lookups search only under
 * the given root, so the shared IDs do not clash between the two dialogs.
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
import com.google.android.material.materialswitch.MaterialSwitch;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class CutsomLocalDiscoveryDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton batteryApply;

  @NonNull
  public final MaterialButton batteryCancel;

  @NonNull
  public final RelativeLayout heading;

  @NonNull
  public final LinearLayout saveBatteryLayout;

  @NonNull
  public final MaterialSwitch switchLsd;

  @NonNull
  public final MaterialSwitch switchNatpmp;

  @NonNull
  public final MaterialSwitch switchUpnp;

  private CutsomLocalDiscoveryDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton batteryApply, @NonNull MaterialButton batteryCancel,
      @NonNull RelativeLayout heading, @NonNull LinearLayout saveBatteryLayout,
      @NonNull MaterialSwitch switchLsd, @NonNull MaterialSwitch switchNatpmp,
      @NonNull MaterialSwitch switchUpnp) {
    this.rootView = rootView;
    this.batteryApply = batteryApply;
    this.batteryCancel = batteryCancel;
    this.heading = heading;
    this.saveBatteryLayout = saveBatteryLayout;
    this.switchLsd = switchLsd;
    this.switchNatpmp = switchNatpmp;
    this.switchUpnp = switchUpnp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutsomLocalDiscoveryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place the root in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutsomLocalDiscoveryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, using parent only for layout params. With attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.cutsom_local_discovery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutsomLocalDiscoveryDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks decides which ID is reported when several are missing: the first null
      // lookup breaks out with id naming that view.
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

      id = R.id.heading;
      RelativeLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.saveBattery_layout;
      LinearLayout saveBatteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveBatteryLayout == null) {
        break missingId;
      }

      // The three switches are checked after the buttons and containers. For example, if heading
      // and switch_upnp were both absent, the report would name heading.
      id = R.id.switch_lsd;
      MaterialSwitch switchLsd = ViewBindings.findChildViewById(rootView, id);
      if (switchLsd == null) {
        break missingId;
      }

      id = R.id.switch_natpmp;
      MaterialSwitch switchNatpmp = ViewBindings.findChildViewById(rootView, id);
      if (switchNatpmp == null) {
        break missingId;
      }

      id = R.id.switch_upnp;
      MaterialSwitch switchUpnp = ViewBindings.findChildViewById(rootView, id);
      if (switchUpnp == null) {
        break missingId;
      }

      // All seven locals are known non-null here. The cast requires a RelativeLayout root, or it
      // throws ClassCastException.
      return new CutsomLocalDiscoveryDialogBinding((RelativeLayout) rootView, batteryApply,
          batteryCancel, heading, saveBatteryLayout, switchLsd, switchNatpmp, switchUpnp);
    }
    // Reached only on a missing view; it throws, as bind is annotated NonNull.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Thrown with the same text that was reported, so bind never returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
