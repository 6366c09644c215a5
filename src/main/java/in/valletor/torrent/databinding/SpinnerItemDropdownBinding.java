/*
 * Exposes the spinner_item_dropdown layout, whose root is a single TextView, so getRoot and text1
 * return the same object. bind checks for null and casts. inflate inflates without attaching,
 * optionally adds the view to parent, then binds it.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class SpinnerItemDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerItemDropdownBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemDropdownBinding bind(@NonNull View rootView) {
    // A null root is reported and then thrown.
    if (rootView == null) {
      BindingErrorReporter.report("rootView");
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a TextView.
    TextView text1 = (TextView) rootView;

    return new SpinnerItemDropdownBinding((TextView) rootView, text1);
  }

  @NonNull
  public static SpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.spinner_item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
