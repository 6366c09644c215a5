/*
 * Holds the views of the log settings layout: the RelativeLayout root and the fragment container
 * inside it. inflate inflates the layout and delegates to bind, which finds the container by id
 * and, if it is absent, reports the missing id and throws instead of returning a partial binding.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class ActivityLogSettingsBinding implements ViewBinding {
  /**
   * The same object as rootLayout, because bind casts the one root view for both fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FragmentContainerView settingsFragmentContainer;

  private ActivityLogSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull FragmentContainerView settingsFragmentContainer) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.settingsFragmentContainer = settingsFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root itself; parent must be non-null when
   * attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityLogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_log_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout or the cast throws a ClassCastException; breaking out of the
   * labelled block jumps to the error path with id still set to the id that was not found.
   */
  @NonNull
  public static ActivityLogSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.settings_fragmentContainer;
      FragmentContainerView settingsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentContainer == null) {
        break missingId;
      }

      return new ActivityLogSettingsBinding((RelativeLayout) rootView, rootLayout,
          settingsFragmentContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.reportMissingView("Missing required view with ID: "+missingId);
    // Reached only after the error is reported; it then throws, as bind never returns null.
    throw new NullPointerException("Missing required view with ID: "+missingId);
  }
}
