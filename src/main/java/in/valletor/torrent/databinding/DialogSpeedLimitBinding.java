/*
 * Wraps the speed limit dialog layout, a LinearLayout with two TextInputEditText fields for the
 * download and upload limits, each paired with a MaterialTextView. Every inflate overload ends in
 * bind, which is also the entry point for an already inflated root. bind looks up the four
 * children in a fixed order and builds an instance only when all are present. A missing child is
 * reported and then thrown as a NullPointerException, so callers get either a complete binding or
 * an exception.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class DialogSpeedLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText downloadLimit;

  @NonNull
  public final MaterialTextView dspeedUnitConv;

  @NonNull
  public final TextInputEditText uploadLimit;

  @NonNull
  public final MaterialTextView uspeedUnitConv;

  private DialogSpeedLimitBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText downloadLimit, @NonNull MaterialTextView dspeedUnitConv,
      @NonNull TextInputEditText uploadLimit, @NonNull MaterialTextView uspeedUnitConv) {
    this.rootView = rootView;
    this.downloadLimit = downloadLimit;
    this.dspeedUnitConv = dspeedUnitConv;
    this.uploadLimit = uploadLimit;
    this.uspeedUnitConv = uspeedUnitConv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached manually afterwards so that the
    // returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_speed_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedLimitBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the child that came back null;
    // if upload_limit is missing, the two download-side views were found and the error reports
    // upload_limit, without trying uspeed_unit_conv.
    int id;
    missingId: {
      id = R.id.download_limit;
      TextInputEditText downloadLimit = ViewBindings.findChildViewById(rootView, id);
      if (downloadLimit == null) {
        break missingId;
      }

      id = R.id.dspeed_unit_conv;
      MaterialTextView dspeedUnitConv = ViewBindings.findChildViewById(rootView, id);
      if (dspeedUnitConv == null) {
        break missingId;
      }

      id = R.id.upload_limit;
      TextInputEditText uploadLimit = ViewBindings.findChildViewById(rootView, id);
      if (uploadLimit == null) {
        break missingId;
      }

      id = R.id.uspeed_unit_conv;
      MaterialTextView uspeedUnitConv = ViewBindings.findChildViewById(rootView, id);
      if (uspeedUnitConv == null) {
        break missingId;
      }

      // The order of arguments matches the constructor, not the layout; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new DialogSpeedLimitBinding((LinearLayout) rootView, downloadLimit, dspeedUnitConv,
          uploadLimit, uspeedUnitConv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
