/*
 * View binding for item_clipboard_list, whose root is the only bound view: text1 and the root are
 * the same TextView. inflate creates the view without attaching it, attaches it when asked and
 * passes it to bind. bind reports a null root through BindingErrorReporter before throwing.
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

public final class ItemClipboardListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  /**
   * Private, so instances come only from bind.
   */
  private ItemClipboardListBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClipboardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClipboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the TextView itself and not the parent.
    View root = inflater.inflate(R.layout.item_clipboard_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClipboardListBinding bind(@NonNull View rootView) {
    // A null root is reported and thrown, as the @NonNull contract requires.
    if (rootView == null) {
      BindingErrorReporter.report("rootView");
      throw new NullPointerException("rootView");
    }

    // The root doubles as text1. A root that is not a TextView fails here with ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ItemClipboardListBinding((TextView) rootView, text1);
  }
}
