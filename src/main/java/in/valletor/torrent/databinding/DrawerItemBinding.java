/*
 * Wraps a drawer item layout, a RelativeLayout holding an ImageView icon and a TextView name. The
 * inflate overloads pass their root to bind, which finds both children by ID and builds the
 * instance only when they exist. A missing child is reported through BindingErrorReporter and then
 * thrown as a NullPointerException.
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

public final class DrawerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private DrawerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so that inflate returns the item's own root,
    // which bind requires.
    View root = inflater.inflate(R.layout.drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemBinding bind(@NonNull View rootView) {
    // The icon is checked before the name, so when both are absent the error names icon; id always
    // holds the lookup that just failed.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item root is not a RelativeLayout.
      return new DrawerItemBinding((RelativeLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
