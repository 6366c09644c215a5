/*
 * Holds direct references to the views of the settings3_progressbar_style_dialog layout, whose
 * root is a CoordinatorLayout. inflate inflates without attaching, optionally adds the result to
 * the parent itself, and hands it to bind. bind looks up each required id in a fixed order. It
 * either builds the binding, wrapping the included switch view in its own SwitchWidgetBinding, or
 * reports and throws for the first absent id. Unlike the data-binding classes beside it, nothing
 * here tracks dirty state or rebinds; the fields are set once in the private constructor.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

/**
 * Implements ViewBinding only, so views are found by id at bind time and no binding expressions
 * ever run.
 */
public final class Settings3ProgressbarStyleDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final TextView checkBox;

  @NonNull
  public final TextView checkBox2;

  @NonNull
  public final LinearLayout dialogBackground;

  @NonNull
  public final MaterialButton progressApply;

  @NonNull
  public final MaterialButton progressCancel;

  @NonNull
  public final LinearLayout progressCircle;

  @NonNull
  public final ImageView progressCircleLogo;

  @NonNull
  public final LinearLayout progressHorizontal;

  @NonNull
  public final ImageView progressHorizontalLogo;

  /**
   * Holds the included layout's binding rather than its root view, so callers reach the switch's
   * views through this object.
   */
  @NonNull
  public final SwitchWidgetBinding switchLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout wavySwitchLayout;

  private Settings3ProgressbarStyleDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ImageView01, @NonNull TextView checkBox, @NonNull TextView checkBox2,
      @NonNull LinearLayout dialogBackground, @NonNull MaterialButton progressApply,
      @NonNull MaterialButton progressCancel, @NonNull LinearLayout progressCircle,
      @NonNull ImageView progressCircleLogo, @NonNull LinearLayout progressHorizontal,
      @NonNull ImageView progressHorizontalLogo, @NonNull SwitchWidgetBinding switchLayout,
      @NonNull TextView title, @NonNull LinearLayout wavySwitchLayout) {
    this.rootView = rootView;
    this.ImageView01 = ImageView01;
    this.checkBox = checkBox;
    this.checkBox2 = checkBox2;
    this.dialogBackground = dialogBackground;
    this.progressApply = progressApply;
    this.progressCancel = progressCancel;
    this.progressCircle = progressCircle;
    this.progressCircleLogo = progressCircleLogo;
    this.progressHorizontal = progressHorizontal;
    this.progressHorizontalLogo = progressHorizontalLogo;
    this.switchLayout = switchLayout;
    this.title = title;
    this.wavySwitchLayout = wavySwitchLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Settings3ProgressbarStyleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller gets a detached tree and adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Settings3ProgressbarStyleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. With true it would
    // return the parent, and bind would then search from the parent and cast it to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.settings3_progressbar_style_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws, after reporting, when any required id is missing. The lookup order decides which missing id gets reported: only the
   * first one found absent.
   */
  @NonNull
  public static Settings3ProgressbarStyleDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    // Leaving the block early happens only on a null lookup. Its last statement returns, so the
    // code after the block runs only for a missing id.
    missingId: {
      id = R.id.ImageView01;
      ImageView ImageView01 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView01 == null) {
        break missingId;
      }

      id = R.id.checkBox;
      TextView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      TextView checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.dialog_background;
      LinearLayout dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.progress_apply;
      MaterialButton progressApply = ViewBindings.findChildViewById(rootView, id);
      if (progressApply == null) {
        break missingId;
      }

      id = R.id.progress_cancel;
      MaterialButton progressCancel = ViewBindings.findChildViewById(rootView, id);
      if (progressCancel == null) {
        break missingId;
      }

      id = R.id.progress_circle;
      LinearLayout progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.progress_circle_logo;
      ImageView progressCircleLogo = ViewBindings.findChildViewById(rootView, id);
      if (progressCircleLogo == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      LinearLayout progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.progress_horizontal_logo;
      ImageView progressHorizontalLogo = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontalLogo == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout. It is wrapped just
      // below, once it is known to be present.
      id = R.id.switch_layout;
      View switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }
      // Built before title and wavySwitchLayout are looked up, so it is created even when a later
      // id turns out to be missing.
      SwitchWidgetBinding binding_switchLayout = SwitchWidgetBinding.bind(switchLayout);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wavy_switch_layout;
      LinearLayout wavySwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (wavySwitchLayout == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CoordinatorLayout. Another root type fails here
      // with ClassCastException instead of taking the missing-id path.
      return new Settings3ProgressbarStyleDialogBinding((CoordinatorLayout) rootView, ImageView01,
          checkBox, checkBox2, dialogBackground, progressApply, progressCancel, progressCircle,
          progressCircleLogo, progressHorizontal, progressHorizontalLogo, binding_switchLayout,
          title, wavySwitchLayout);
    }
    // id still holds the last value assigned, which is the id whose lookup failed. If ImageView01
    // is present but checkBox is absent, this resolves checkBox's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported before throwing, so the report is made even when a caller catches the
    // NullPointerException.
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
