/*
 * Binds the custom_toolbar_main layout to typed fields. inflate builds the view tree from the
 * layout resource, can add it to a parent, and passes it to bind. bind looks up each required
 * child by ID and builds the immutable holder. The first missing child stops the lookup, is passed
 * by resource name to BindingErrorReporter.report, and ends in a NullPointerException, so a caller
 * gets either a complete binding or an exception. The root must be a RelativeLayout, because bind
 * casts it.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class CustomToolbarMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customNightMode;

  @NonNull
  public final ImageView customSettings;

  @NonNull
  public final LinearLayout customTitle;

  @NonNull
  public final TextView customTitle1;

  @NonNull
  public final TextView customTitle2;

  /**
   * Not a child lookup: bind stores the root view itself here, so customToolbar and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout customToolbar;

  private CustomToolbarMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customNightMode, @NonNull ImageView customSettings,
      @NonNull LinearLayout customTitle, @NonNull TextView customTitle1,
      @NonNull TextView customTitle2, @NonNull RelativeLayout customToolbar) {
    this.rootView = rootView;
    this.customNightMode = customNightMode;
    this.customSettings = customSettings;
    this.customTitle = customTitle;
    this.customTitle1 = customTitle1;
    this.customTitle2 = customTitle2;
    this.customToolbar = customToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent and
    // the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only so the root's layout params are built for
    // it. Attaching is done by hand below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarMainBinding bind(@NonNull View rootView) {
    int id;
    // Each break missingId skips the return and jumps to the report code after the block, with id
    // set to the ID of the view that was just found missing.
    missingId: {
      id = R.id.custom_night_mode;
      // Checks run in this order and only the first failure is reported: if custom_settings and
      // custom_title were both absent, id would be R.id.custom_settings at the break.
      ImageView customNightMode = ViewBindings.findChildViewById(rootView, id);
      if (customNightMode == null) {
        break missingId;
      }

      id = R.id.custom_settings;
      ImageView customSettings = ViewBindings.findChildViewById(rootView, id);
      if (customSettings == null) {
        break missingId;
      }

      id = R.id.custom_title;
      LinearLayout customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.custom_title1;
      TextView customTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (customTitle1 == null) {
        break missingId;
      }

      id = R.id.custom_title2;
      TextView customTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (customTitle2 == null) {
        break missingId;
      }

      RelativeLayout customToolbar = (RelativeLayout) rootView;

      // The cast throws ClassCastException if rootView is not a RelativeLayout. All five children
      // have already been checked non-null, which matches the constructor's NonNull parameters.
      return new CustomToolbarMainBinding((RelativeLayout) rootView, customNightMode, customSettings,
          customTitle, customTitle1, customTitle2, customToolbar);
    }
    // Reached only when a required child is missing; it throws after the report.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // The thrown message carries the same text as the report, with the ID shown in the
    // resource-name form package:id/name rather than as a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
