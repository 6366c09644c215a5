/*
 * Abstract holder that keeps six views of a summary layout as final public fields, set once
 * through the protected constructor. It has no view model; SummaryBinding is the subclass that
 * supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  /**
   * Arguments are stored in the order given; the subclass decides which binding slot feeds each
   * one.
   */
  protected SummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, LinearLayout container, TextView valueText,
      TextView labelText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
  }
}
