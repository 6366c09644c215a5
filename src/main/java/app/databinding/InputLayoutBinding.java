/*
 * Abstract holder for an input row's three views and the InputViewModel bound to them.
 * InputBinding locates the views, passes them through the constructor, and implements setViewModel
 * to store the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import input.InputViewModel;

public abstract class InputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * Null until setViewModel is called; read by the inverse text listener and on each binding pass.
   */
  protected InputViewModel mViewModel;

  protected InputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionButton, TextInputLayout inputLayout, TextInputEditText inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
  }

  public abstract void setViewModel(@Nullable InputViewModel viewModel);
}
