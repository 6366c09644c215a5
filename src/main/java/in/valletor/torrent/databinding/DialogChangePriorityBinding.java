/*
 * Gives typed access to the priority dialog's RadioGroup root and its three RadioButton children:
 * high, low and normal. inflate creates the layout and passes it to bind. bind looks up each child
 * by id and builds the binding only when all three are found; otherwise it reports the first
 * missing id and throws.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class DialogChangePriorityBinding implements ViewBinding {
    @NonNull
    public final RadioGroup dialogPrioritiesGroup;
    @NonNull
    public final RadioButton dialogPriorityHigh;
    @NonNull
    public final RadioButton dialogPriorityLow;
    @NonNull
    public final RadioButton dialogPriorityNormal;
    /**
     * Holds the same RadioGroup as dialogPrioritiesGroup, since the layout's root is itself the
     * group.
     */
    @NonNull
    private final RadioGroup rootView;

    private DialogChangePriorityBinding(
            @NonNull RadioGroup rootView,
            @NonNull RadioGroup dialogPrioritiesGroup,
            @NonNull RadioButton dialogPriorityHigh,
            @NonNull RadioButton dialogPriorityLow,
            @NonNull RadioButton dialogPriorityNormal
    ) {
        this.rootView = rootView;
        this.dialogPrioritiesGroup = dialogPrioritiesGroup;
        this.dialogPriorityHigh = dialogPriorityHigh;
        this.dialogPriorityLow = dialogPriorityLow;
        this.dialogPriorityNormal = dialogPriorityNormal;
    }

    @NonNull
    public static DialogChangePriorityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangePriorityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is always inflated unattached and then added by hand, so attachToParent set to
        // true requires a non-null parent, or addView fails on null.
        View root = inflater.inflate(R.layout.dialog_change_priority, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogChangePriorityBinding.bind(root);
    }

    @NonNull
    public static DialogChangePriorityBinding bind(@NonNull View rootView) {
        // The root must be a RadioGroup; any other view type fails this cast with
        // ClassCastException before any child is looked up.
        RadioGroup dialogPrioritiesGroup = (RadioGroup) rootView;
        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the id that
        // was not found, so only the first missing child is named.
        missingId:
        {
            id = R.id.dialog_priority_high;
            RadioButton dialogPriorityHigh = ViewBindings.findChildViewById(rootView, id);
            if (dialogPriorityHigh == null) {
                break missingId;
            }

            id = R.id.dialog_priority_low;
            RadioButton dialogPriorityLow = ViewBindings.findChildViewById(rootView, id);
            if (dialogPriorityLow == null) {
                break missingId;
            }

            id = R.id.dialog_priority_normal;
            RadioButton dialogPriorityNormal = ViewBindings.findChildViewById(rootView, id);
            if (dialogPriorityNormal == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root is passed twice, once as the
            // root and once as the group.
            return new DialogChangePriorityBinding(dialogPrioritiesGroup, dialogPrioritiesGroup,
                    dialogPriorityHigh, dialogPriorityLow, dialogPriorityNormal);
        }
        // getResourceName turns the stored numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
        // This path is reached only when a child is missing; after the error reporter returns it
        // throws, as the method is @NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RadioGroup getRoot() {
        return rootView;
    }
}
