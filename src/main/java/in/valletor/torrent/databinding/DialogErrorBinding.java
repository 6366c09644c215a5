/*
 * Declares the error dialog's data binding: final references to its comment input, detail text,
 * dividers, expansion header and expandable section, plus a bindable detailError string that a
 * subclass applies through setDetailError. The static inflate and bind overloads all reduce to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_error, passing a
 * null component when none is given.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.customviews.ExpansionHeader;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Data binding for the error dialog layout.
 */
public abstract class DialogErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final TextView detailErrorText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ExpansionHeader expansionHeader;

  @NonNull
  public final TextInputLayout layoutComment;

  /**
   * getDetailError returns this; assigning and applying it is left to the subclass's
   * setDetailError.
   */
  @Bindable
  protected String mDetailError;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observed fields the
   * subclass uses.
   */
  public DialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText comment, TextView detailErrorText, View divider1, View divider2,
      ExpandableLayout expandableLayout, ExpansionHeader expansionHeader,
      TextInputLayout layoutComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.detailErrorText = detailErrorText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.expandableLayout = expandableLayout;
    this.expansionHeader = expansionHeader;
    this.layoutComment = layoutComment;
  }

  /**
   * @return The detail error
   */
  @Nullable
  public String getDetailError() {
    return mDetailError;
  }

  /**
   * @param detailError The detail error
   */
  public abstract void setDetailError(@Nullable String detailError);

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With null as the second argument, this call resolves to the (inflater, Object component)
    // overload, so it inflates with no parent, does not attach, and uses a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with a null component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_error, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_error, null, false, component);
  }

  /**
   * Uses a null component. The cast in the two-argument form depends on the view having been
   * inflated from dialog_error.
   */
  public static DialogErrorBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogErrorBinding)bind(component, view, R.layout.dialog_error);
  }
}
