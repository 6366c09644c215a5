/*
 * Wraps the expansion header layout, a RelativeLayout holding an arrow ImageView and a text
 * TextView, exposed as the fields ExpansionHeaderArrow and ExpansionHeaderText. The inflate
 * overloads lead to bind, which finds both children by ID and builds the instance only when each
 * exists. A missing child is passed to BindingErrorReporter and then thrown as a
 * NullPointerException.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class ExpansionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ExpansionHeaderArrow;

  @NonNull
  public final TextView ExpansionHeaderText;

  private ExpansionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ExpansionHeaderArrow, @NonNull TextView ExpansionHeaderText) {
    this.rootView = rootView;
    this.ExpansionHeaderArrow = ExpansionHeaderArrow;
    this.ExpansionHeaderText = ExpansionHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpansionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpansionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by the addView call below,
    // so the return value stays the header root.
    View root = inflater.inflate(R.layout.expansion_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpansionHeaderBinding bind(@NonNull View rootView) {
    // The resource IDs begin with an underscore, but the fields drop it, so search for the IDs
    // with the underscore when matching this binding to its layout. The arrow is looked up first,
    // so if both views are missing the error names _expansion_header_arrow.
    int id;
    missingId: {
      id = R.id._expansion_header_arrow;
      ImageView ExpansionHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ExpansionHeaderArrow == null) {
        break missingId;
      }

      id = R.id._expansion_header_text;
      TextView ExpansionHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (ExpansionHeaderText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the header root is not a RelativeLayout.
      return new ExpansionHeaderBinding((RelativeLayout) rootView, ExpansionHeaderArrow,
          ExpansionHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
