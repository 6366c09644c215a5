/*
 * Builds a binding for a toolbar layout from an already inflated root view. bind looks up the
 * toolbar by ID and uses the root itself as both rootView and container, or throws if the toolbar
 * is not found.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import views.ViewLookup;

public final class ToolbarBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RelativeLayout container;

  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.container = container;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the error path with id still holding the ID
    // that was not found.
    missingId: {
      id = 2131362828;
      MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ToolbarBinding((RelativeLayout) rootView, toolbar, container);
    }
    // The message names the missing view by its resource name rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
