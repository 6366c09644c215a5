/*
 * Binds the add-feed-channel dialog layout to typed references for its views and to an
 * AddFeedViewModel. A concrete subclass resolves each view from the inflated layout and hands it
 * to the constructor, which stores it in a final field. Every static inflate and bind overload
 * ends in inflateInternal or the base bind with the dialog_add_feed_channel layout id, passing a
 * null component when the caller gives none. The model lives in a protected field that only the
 * abstract setViewModel changes, so the subclass decides how a new model leads to a rebind.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.addfeed.AddFeedViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract holder: the view set is fixed for the life of the binding, while the model can be
 * swapped through setViewModel.
 */
public abstract class DialogAddFeedChannelBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox autoDownload;

    @NonNull
    public final ImageButton clipboardButton;

    @NonNull
    public final View divider;

    @NonNull
    public final CheckBox doNotDownloadImmediately;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final TextInputEditText filter;

    @NonNull
    public final TextInputLayout layoutFilter;

    @NonNull
    public final TextInputLayout layoutName;

    @NonNull
    public final TextInputLayout layoutUrl;

    @NonNull
    public final TextInputEditText name;

    @NonNull
    public final TextInputEditText url;

    @NonNull
    public final CheckBox useRegex;

    /**
     * Null until setViewModel runs; getViewModel returns it as is, so callers must handle null.
     */
    @Bindable
    protected AddFeedViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks. The
     * view arguments are assigned by position, so a subclass must pass them in exactly this order.
     */
    public DialogAddFeedChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          CheckBox autoDownload, ImageButton clipboardButton, View divider,
                                          CheckBox doNotDownloadImmediately, ExpandableLayout expandableLayout,
                                          TextInputEditText filter, TextInputLayout layoutFilter,
                                          TextInputLayout layoutName, TextInputLayout layoutUrl,
                                          TextInputEditText name, TextInputEditText url, CheckBox useRegex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoDownload = autoDownload;
        this.clipboardButton = clipboardButton;
        this.divider = divider;
        this.doNotDownloadImmediately = doNotDownloadImmediately;
        this.expandableLayout = expandableLayout;
        this.filter = filter;
        this.layoutFilter = layoutFilter;
        this.layoutName = layoutName;
        this.layoutUrl = layoutUrl;
        this.name = name;
        this.url = url;
        this.useRegex = useRegex;
    }

    public abstract void setViewModel(@Nullable AddFeedViewModel viewModel);

    @Nullable
    public AddFeedViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the component overload with a null component, so the inflated view has no parent and is
     * not attached anywhere.
     */
    @NonNull
    public static DialogAddFeedChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Root supplies layout parameters, and attachToRoot decides whether the new view is also added
     * to it; a null root behaves like the parentless overload.
     */
    @NonNull
    public static DialogAddFeedChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static DialogAddFeedChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogAddFeedChannelBinding) inflateInternal(inflater, R.layout.dialog_add_feed_channel, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogAddFeedChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogAddFeedChannelBinding) inflateInternal(inflater, R.layout.dialog_add_feed_channel, null, false, component);
    }

    /**
     * The view must be the root of an inflated dialog_add_feed_channel layout, since the base bind
     * is given that layout id; the component is null.
     */
    public static DialogAddFeedChannelBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }

    @Deprecated
    public static DialogAddFeedChannelBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAddFeedChannelBinding) bind(component, view, R.layout.dialog_add_feed_channel);
    }
}
