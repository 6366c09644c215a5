/*
 * Binds the settings3_themes_dialog layout through ViewBinding. inflate creates the view tree and
 * passes its root to bind. bind looks up each required child by id, wraps the switch_layout view
 * in SwitchWidgetBinding, and builds a holder with one final field per view. If any lookup fails,
 * bind reports the missing view's resource name through BindingErrorReporter and throws
 * NullPointerException, so a returned binding always has every field set. The root must be a
 * CoordinatorLayout, because bind casts it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

/**
 * Holds no variables or dirty state; instances come only from bind, and the fields never change
 * afterwards.
 */
public final class Settings3ThemesDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final LinearLayout adaptiveSwitchLayout;

  @NonNull
  public final CardView cardGreen;

  @NonNull
  public final CardView cardGrey;

  @NonNull
  public final CardView cardRed;

  @NonNull
  public final CardView cardSkyBlue;

  @NonNull
  public final CardView cardViolet;

  @NonNull
  public final CardView cardYellow;

  @NonNull
  public final LinearLayout dialogBackground;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final TextView summary;

  /**
   * A nested binding built from the switch_layout view, not the view itself.
   */
  @NonNull
  public final SwitchWidgetBinding switchLayout;

  @NonNull
  public final MaterialButton themeApply;

  @NonNull
  public final MaterialButton themeCancel;

  @NonNull
  public final ConstraintLayout themeSelectionLayout;

  @NonNull
  public final TextView title;

  /**
   * Private so that an instance exists only after bind has found every view.
   */
  private Settings3ThemesDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ImageView01, @NonNull LinearLayout adaptiveSwitchLayout,
      @NonNull CardView cardGreen, @NonNull CardView cardGrey, @NonNull CardView cardRed,
      @NonNull CardView cardSkyBlue, @NonNull CardView cardViolet, @NonNull CardView cardYellow,
      @NonNull LinearLayout dialogBackground, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull TextView summary, @NonNull SwitchWidgetBinding switchLayout,
      @NonNull MaterialButton themeApply, @NonNull MaterialButton themeCancel,
      @NonNull ConstraintLayout themeSelectionLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.ImageView01 = ImageView01;
    this.adaptiveSwitchLayout = adaptiveSwitchLayout;
    this.cardGreen = cardGreen;
    this.cardGrey = cardGrey;
    this.cardRed = cardRed;
    this.cardSkyBlue = cardSkyBlue;
    this.cardViolet = cardViolet;
    this.cardYellow = cardYellow;
    this.dialogBackground = dialogBackground;
    this.dragHandle = dragHandle;
    this.summary = summary;
    this.switchLayout = switchLayout;
    this.themeApply = themeApply;
    this.themeCancel = themeCancel;
    this.themeSelectionLayout = themeSelectionLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Settings3ThemesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Settings3ThemesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the root view is returned rather than the parent; a
    // given parent is still used for layout params.
    View root = inflater.inflate(R.layout.settings3_themes_dialog, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Settings3ThemesDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error report.
    int id;
    // The labelled block lets each failed lookup jump past the return while id still holds the
    // failing id. For example, if card_red is absent, id is R.id.card_red and the message names
    // that resource.
    missingId: {
      id = R.id.ImageView01;
      // findChildViewById searches the views below rootView for the id.
      ImageView ImageView01 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView01 == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // order is reported.
      id = R.id.adaptive_Switch_Layout;
      LinearLayout adaptiveSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveSwitchLayout == null) {
        break missingId;
      }

      id = R.id.card_green;
      CardView cardGreen = ViewBindings.findChildViewById(rootView, id);
      if (cardGreen == null) {
        break missingId;
      }

      id = R.id.card_grey;
      CardView cardGrey = ViewBindings.findChildViewById(rootView, id);
      if (cardGrey == null) {
        break missingId;
      }

      id = R.id.card_red;
      CardView cardRed = ViewBindings.findChildViewById(rootView, id);
      if (cardRed == null) {
        break missingId;
      }

      id = R.id.card_sky_blue;
      CardView cardSkyBlue = ViewBindings.findChildViewById(rootView, id);
      if (cardSkyBlue == null) {
        break missingId;
      }

      id = R.id.card_violet;
      CardView cardViolet = ViewBindings.findChildViewById(rootView, id);
      if (cardViolet == null) {
        break missingId;
      }

      id = R.id.card_yellow;
      CardView cardYellow = ViewBindings.findChildViewById(rootView, id);
      if (cardYellow == null) {
        break missingId;
      }

      id = R.id.dialog_background;
      LinearLayout dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      // Kept as a plain View because only the nested binding made from it is stored.
      View switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so SwitchWidgetBinding.bind always receives a found view.
      SwitchWidgetBinding binding_switchLayout = SwitchWidgetBinding.bind(switchLayout);

      id = R.id.theme_apply;
      MaterialButton themeApply = ViewBindings.findChildViewById(rootView, id);
      if (themeApply == null) {
        break missingId;
      }

      id = R.id.theme_cancel;
      MaterialButton themeCancel = ViewBindings.findChildViewById(rootView, id);
      if (themeCancel == null) {
        break missingId;
      }

      id = R.id.theme_selection_layout;
      ConstraintLayout themeSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeSelectionLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout fails with ClassCastException if the layout's root is
      // another type.
      return new Settings3ThemesDialogBinding((CoordinatorLayout) rootView, ImageView01,
          adaptiveSwitchLayout, cardGreen, cardGrey, cardRed, cardSkyBlue, cardViolet, cardYellow,
          dialogBackground, dragHandle, summary, binding_switchLayout, themeApply, themeCancel,
          themeSelectionLayout, title);
    }
    // Reached only when a required child is missing. The view's resource name is reported and an
    // exception is thrown instead of returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // The same text goes to the reporter and to the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
