/*
 * Wraps the toolbar layout: a RelativeLayout root that doubles as toolbarBackground, with a
 * MaterialToolbar child found by id. bind requires that child and throws when it is missing.
 * inflate creates the tree and forwards its root to bind.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarBackground;

  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull RelativeLayout toolbarBackground) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById looks below the root for the toolbar id; when it returns null, control
      // jumps past the block to report the id and throw.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbarBackground is the root itself, not a separate child, so both fields refer to one
      // view; the cast throws if the root is not a RelativeLayout.
      RelativeLayout toolbarBackground = (RelativeLayout) rootView;

      return new ToolbarBinding((RelativeLayout) rootView, toolbar, toolbarBackground);
    }
    // Reports the missing id's resource name and throws.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
