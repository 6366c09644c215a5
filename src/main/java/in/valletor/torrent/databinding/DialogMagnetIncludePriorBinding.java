/*
 * Binds the magnet include prior dialog layout, whose LinearLayout root has no child views to look
 * up. inflate expands the layout detached, optionally attaches it, and passes the root to bind,
 * which wraps it.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class DialogMagnetIncludePriorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogMagnetIncludePriorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMagnetIncludePriorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMagnetIncludePriorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout's own root reaches bind; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_magnet_include_prior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMagnetIncludePriorBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so the only failure is a null root, which is reported
    // by name and then thrown as a NullPointerException.
    if (rootView == null) {
      BindingErrorReporter.report("rootView");
      throw new NullPointerException("rootView");
    }
    // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
    return new DialogMagnetIncludePriorBinding((LinearLayout) rootView);
  }
}
