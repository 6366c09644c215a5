/*
 * Holds the twelve views of a settings form and the SettingsViewModel bound to them. The views are
 * final public fields that a concrete subclass fills once through the protected constructor.
 * SettingsBinding is the subclass shown: it locates each view, passes it here, and implements
 * setViewModel to store the model in mViewModel and schedule a rebind. The views stay fixed for
 * the life of the binding; only the view model can be swapped afterward.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import settings.SettingsViewModel;

public abstract class FormLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox enabledCheck;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final View separator;

  @NonNull
  public final CheckBox addCheck;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout hintLayout;

  @NonNull
  public final TextInputLayout labelLayout;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final TextInputEditText urlInput;

  @NonNull
  public final CheckBox notifyCheck;

  /**
   * Read by the subclass's inverse listeners and by executeBindings. It is null until setViewModel
   * is called; until then edits are not written anywhere, and bound views get default values
   * (unchecked, null text, addCheck hidden).
   */
  protected SettingsViewModel mViewModel;

  protected FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox enabledCheck, ImageButton clearButton, View separator, CheckBox addCheck,
      ExpandableLayout expandableLayout, TextInputEditText nameInput, TextInputLayout nameLayout,
      TextInputLayout hintLayout, TextInputLayout labelLayout, TextInputEditText descriptionInput,
      TextInputEditText urlInput, CheckBox notifyCheck) {
    // _localFieldCount tells the base class how many observables the subclass registers;
    // SettingsBinding passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.enabledCheck = enabledCheck;
    this.clearButton = clearButton;
    this.separator = separator;
    this.addCheck = addCheck;
    this.expandableLayout = expandableLayout;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.hintLayout = hintLayout;
    this.labelLayout = labelLayout;
    this.descriptionInput = descriptionInput;
    this.urlInput = urlInput;
    this.notifyCheck = notifyCheck;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
}
