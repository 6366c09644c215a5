/*
 * View binding for fragment_blank, which holds a RelativeLayout root and one required TextView.
 * The inflate methods create the hierarchy and delegate to bind, which looks the text view up by
 * id. If the text view is absent, bind reports the resource name and throws.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blankText;

  private FragmentBlankBinding(@NonNull RelativeLayout rootView, @NonNull TextView blankText) {
    this.rootView = rootView;
    this.blankText = blankText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and then added manually. As a result,
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and leaves id holding the id that
    // was not found, for the error path below.
    missingId: {
      id = R.id.blank_text;
      TextView blankText = ViewBindings.findChildViewById(rootView, id);
      if (blankText == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a RelativeLayout. Any other root type throws a
      // ClassCastException.
      return new FragmentBlankBinding((RelativeLayout) rootView, blankText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view. The error is reported before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
