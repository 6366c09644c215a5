/*
 * Wraps the drawer group header layout, whose root is itself an ExpansionHeader with no child
 * views bound. inflate and bind both end by casting that root into a new instance, so getRoot is
 * the only way to reach the view.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.customviews.ExpansionHeader;

import unnamed.BindingErrorReporter;

public final class DrawerGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final ExpansionHeader rootView;

  private DrawerGroupHeaderBinding(@NonNull ExpansionHeader rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExpansionHeader getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params; attaching happens separately so the layout root, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.drawer_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerGroupHeaderBinding bind(@NonNull View rootView) {
    // Unlike the other bindings there are no child IDs to check, so the only failure handled here
    // is a null root, which is reported and thrown; a non-null view of another type fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      BindingErrorReporter.report("rootView");
      throw new NullPointerException("rootView");
    }
    return new DrawerGroupHeaderBinding((ExpansionHeader) rootView);
  }
}
