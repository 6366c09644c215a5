/*
 * Wraps the main_floating_nav layout, whose root is itself a ChipNavigationBar, so this binding
 * needs no child lookups: inflate builds the view and bind only checks and casts the root.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class MainFloatingNavBinding implements ViewBinding {

    @NonNull
    private final ChipNavigationBar rootView;

    /**
     * The same object as rootView, exposed publicly under the name navigation.
     */
    @NonNull
    public final ChipNavigationBar navigation;

    private MainFloatingNavBinding(@NonNull ChipNavigationBar rootView,
                                   @NonNull ChipNavigationBar navigation) {
        this.rootView = rootView;
        this.navigation = navigation;
    }

    @Override
    @NonNull
    public ChipNavigationBar getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFloatingNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFloatingNavBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only. Attaching happens below with addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.main_floating_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainFloatingNavBinding bind(@NonNull View rootView) {
        // Reports a null root, then throws.
        if (rootView == null) {
            BindingErrorReporter.report("rootView");
            throw new NullPointerException("rootView");
        }

        // The root is cast directly because the layout's root is the navigation bar; a root of any
        // other type throws ClassCastException.
        ChipNavigationBar navigation = (ChipNavigationBar) rootView;

        return new MainFloatingNavBinding((ChipNavigationBar) rootView, navigation);
    }
}
