/*
 * Wraps the view tree of the custom_anonumous_dialog layout so callers reach its six child views
 * through public final fields and the RelativeLayout root through getRoot. Both inflate overloads
 * end in bind, which can also be called on a tree inflated elsewhere. bind looks the children up
 * in a fixed order. It either builds the instance or, at the first child it cannot find, reports
 * and throws, so no instance is ever built with a null field.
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

public final class CustomAnonumousDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton anonymousApply;

  @NonNull
  public final MaterialButton anonymousCancel;

  @NonNull
  public final RelativeLayout anonymousHeading;

  @NonNull
  public final LinearLayout anonymousLayout;

  @NonNull
  public final MaterialSwitch anonymousMode;

  @NonNull
  public final TextView anonymousSummary;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private CustomAnonumousDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton anonymousApply, @NonNull MaterialButton anonymousCancel,
      @NonNull RelativeLayout anonymousHeading, @NonNull LinearLayout anonymousLayout,
      @NonNull MaterialSwitch anonymousMode, @NonNull TextView anonymousSummary) {
    this.rootView = rootView;
    this.anonymousApply = anonymousApply;
    this.anonymousCancel = anonymousCancel;
    this.anonymousHeading = anonymousHeading;
    this.anonymousLayout = anonymousLayout;
    this.anonymousMode = anonymousMode;
    this.anonymousSummary = anonymousSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAnonumousDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and false: the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAnonumousDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent, when given, only supplies layout
    // params for the root, and attaching is left to the next lines.
    View root = inflater.inflate(R.layout.custom_anonumous_dialog, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAnonumousDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // id lives outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed.
    missingId: {
      id = R.id.anonymous_apply;
      MaterialButton anonymousApply = ViewBindings.findChildViewById(rootView, id);
      if (anonymousApply == null) {
        break missingId;
      }

      id = R.id.anonymous_cancel;
      MaterialButton anonymousCancel = ViewBindings.findChildViewById(rootView, id);
      if (anonymousCancel == null) {
        break missingId;
      }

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

      id = R.id.anonymous_mode;
      MaterialSwitch anonymousMode = ViewBindings.findChildViewById(rootView, id);
      if (anonymousMode == null) {
        break missingId;
      }

      id = R.id.anonymous_summary;
      TextView anonymousSummary = ViewBindings.findChildViewById(rootView, id);
      if (anonymousSummary == null) {
        break missingId;
      }

      return new CustomAnonumousDialogBinding((RelativeLayout) rootView, anonymousApply,
          anonymousCancel, anonymousHeading, anonymousLayout, anonymousMode, anonymousSummary);
    }
    // getResourceName turns that int back into package:id/entry form; if anonymous_mode is the
    // first child missing, the message ends in ":id/anonymous_mode".
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
