/*
 * Binds the add-link dialog layout to its clipboard button, link text field and wrapping layout,
 * plus an AddLinkViewModel. A concrete subclass passes the resolved views to the constructor in a
 * fixed order and implements setViewModel. Every static inflate and bind overload resolves through
 * inflateInternal or the base bind with the dialog_add_link layout id.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.addlink.AddLinkViewModel;

/**
 * The view fields are final and set once by the constructor; only the model reference can change.
 */
public abstract class DialogAddLinkBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton clipboardButton;

    @NonNull
    public final TextInputLayout layoutLink;

    @NonNull
    public final TextInputEditText link;

    /**
     * Null until setViewModel runs; getViewModel returns it without checks.
     */
    @Bindable
    protected AddLinkViewModel mViewModel;

    /**
     * The views are assigned by position, so a subclass must pass clipboardButton, layoutLink and
     * link in that order.
     */
    public DialogAddLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageButton clipboardButton, TextInputLayout layoutLink, TextInputEditText link) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipboardButton = clipboardButton;
        this.layoutLink = layoutLink;
        this.link = link;
    }

    public abstract void setViewModel(@Nullable AddLinkViewModel viewModel);

    @Nullable
    public AddLinkViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes a null root and a null component, so the inflated view is not attached.
     */
    @NonNull
    public static DialogAddLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * A non-null root supplies layout parameters, and attachToRoot decides whether the view is
     * added to it.
     */
    @NonNull
    public static DialogAddLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static DialogAddLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogAddLinkBinding) inflateInternal(inflater, R.layout.dialog_add_link, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogAddLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogAddLinkBinding) inflateInternal(inflater, R.layout.dialog_add_link, null, false, component);
    }

    /**
     * The view must be the root of an inflated dialog_add_link layout; null is passed as the
     * component.
     */
    public static DialogAddLinkBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }

    @Deprecated
    public static DialogAddLinkBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAddLinkBinding) bind(component, view, R.layout.dialog_add_link);
    }
}
