/*
 * Binds the filter dialog layout to typed fields. inflate expands the layout resource and passes
 * its root to bind. bind looks up the direction RadioGroup and seven RadioButtons under that root
 * and hands them to the private constructor. Both inflate overloads end in bind, and only bind
 * calls the constructor, so every instance holds all eight views plus a LinearLayout root. A
 * layout missing any of them fails while the binding is built, not when a field is first used.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class DialogFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are set once in the constructor and are never null, because bind checks
   * each one before constructing.
   */
  @NonNull
  public final RadioGroup dialogFilterDirection;

  @NonNull
  public final RadioButton filterByAll;

  @NonNull
  public final RadioButton filterByDownloaded;

  @NonNull
  public final RadioButton filterByDownloading;

  @NonNull
  public final RadioButton filterByDownloadingMetadata;

  @NonNull
  public final RadioButton filterByError;

  @NonNull
  public final RadioButton filterByPaused;

  @NonNull
  public final RadioButton filterBySeeding;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored without further checks.
   */
  private DialogFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup dialogFilterDirection, @NonNull RadioButton filterByAll,
      @NonNull RadioButton filterByDownloaded, @NonNull RadioButton filterByDownloading,
      @NonNull RadioButton filterByDownloadingMetadata, @NonNull RadioButton filterByError,
      @NonNull RadioButton filterByPaused, @NonNull RadioButton filterBySeeding) {
    this.rootView = rootView;
    this.dialogFilterDirection = dialogFilterDirection;
    this.filterByAll = filterByAll;
    this.filterByDownloaded = filterByDownloaded;
    this.filterByDownloading = filterByDownloading;
    this.filterByDownloadingMetadata = filterByDownloadingMetadata;
    this.filterByError = filterByError;
    this.filterByPaused = filterByPaused;
    this.filterBySeeding = filterBySeeding;
  }

  /**
   * Implements ViewBinding, with the return type narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so no layout params from a parent are applied to
   * the root.
   */
  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because attaching here would make inflate return the
    // parent instead of the layout root that bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight views in a fixed order, so the failure names the first one missing in that
   * order; for example, if filter_by_error and filter_by_paused are both absent, the message names
   * filter_by_error.
   */
  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error report with the id that was last looked up.
    int id;
    // The labeled block lets each failed check skip the return and jump straight to the reporting
    // code with a single break.
    missingId: {
      id = R.id.dialog_filter_direction;
      RadioGroup dialogFilterDirection = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterDirection == null) {
        break missingId;
      }

      id = R.id.filter_by_all;
      RadioButton filterByAll = ViewBindings.findChildViewById(rootView, id);
      if (filterByAll == null) {
        break missingId;
      }

      id = R.id.filter_by_downloaded;
      RadioButton filterByDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (filterByDownloaded == null) {
        break missingId;
      }

      id = R.id.filter_by_downloading;
      RadioButton filterByDownloading = ViewBindings.findChildViewById(rootView, id);
      if (filterByDownloading == null) {
        break missingId;
      }

      id = R.id.filter_by_downloading_metadata;
      RadioButton filterByDownloadingMetadata = ViewBindings.findChildViewById(rootView, id);
      if (filterByDownloadingMetadata == null) {
        break missingId;
      }

      id = R.id.filter_by_error;
      RadioButton filterByError = ViewBindings.findChildViewById(rootView, id);
      if (filterByError == null) {
        break missingId;
      }

      id = R.id.filter_by_paused;
      RadioButton filterByPaused = ViewBindings.findChildViewById(rootView, id);
      if (filterByPaused == null) {
        break missingId;
      }

      id = R.id.filter_by_seeding;
      RadioButton filterBySeeding = ViewBindings.findChildViewById(rootView, id);
      if (filterBySeeding == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogFilterBinding((LinearLayout) rootView, dialogFilterDirection, filterByAll,
          filterByDownloaded, filterByDownloading, filterByDownloadingMetadata, filterByError,
          filterByPaused, filterBySeeding);
    }
    // id still holds the lookup that failed, so the message names that view's resource; the method
    // then throws.
    final String missingId = rootView.getResources().getResourceName(id);
    // The same message is passed to BindingErrorReporter and then carried by the thrown
    // NullPointerException, so the resource name appears in both.
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
