/*
 * Binds the default_trackers_ind_apply_dialog layout: inflate creates the views, and bind resolves
 * five required children, two buttons, a heading container, a MaterialSwitch and its enclosing
 * LinearLayout, then constructs the holder. A missing child goes to BindingErrorReporter.report
 * and is thrown as a NullPointerException, so every field of an existing binding is non-null.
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

public final class DefaultTrackersIndApplyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final RelativeLayout heading;

  @NonNull
  public final MaterialSwitch indCheckbox;

  @NonNull
  public final LinearLayout indcheckboxLayout;

  private DefaultTrackersIndApplyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton apply, @NonNull MaterialButton cancel,
      @NonNull RelativeLayout heading, @NonNull MaterialSwitch indCheckbox,
      @NonNull LinearLayout indcheckboxLayout) {
    this.rootView = rootView;
    this.apply = apply;
    this.cancel = cancel;
    this.heading = heading;
    this.indCheckbox = indCheckbox;
    this.indcheckboxLayout = indcheckboxLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultTrackersIndApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultTrackersIndApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only supplying layout params. With attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.default_trackers_ind_apply_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultTrackersIndApplyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in this order, and only the first missing view is reported. If cancel and
      // ind_checkbox were both absent, id would be R.id.cancel at the break.
      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.heading;
      RelativeLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // If the layout's view under this ID were not a MaterialSwitch, this assignment would throw
      // ClassCastException rather than take the missing-view path.
      id = R.id.ind_checkbox;
      MaterialSwitch indCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (indCheckbox == null) {
        break missingId;
      }

      id = R.id.indcheckbox_layout;
      LinearLayout indcheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (indcheckboxLayout == null) {
        break missingId;
      }

      // All five locals are non-null here. The cast requires the layout's root to be a
      // RelativeLayout.
      return new DefaultTrackersIndApplyDialogBinding((RelativeLayout) rootView, apply, cancel,
          heading, indCheckbox, indcheckboxLayout);
    }
    // Only on a missing view: the ID is turned into its resource name, reported, and thrown.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // The exception carries the same text as the report, naming the view in package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
