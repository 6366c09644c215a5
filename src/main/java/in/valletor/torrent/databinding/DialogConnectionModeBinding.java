/*
 * Gives typed access to the connection-mode dialog: a LinearLayout root, two action buttons, a
 * heading layout with two text labels, two MaterialButtonToggleGroup fields and six buttons whose
 * names pair them into incoming and outgoing sets. inflate builds the layout and hands it to bind.
 * bind finds all thirteen children by id in a fixed order and constructs the binding only if every
 * one exists. Otherwise the first absent id is reported and a NullPointerException is thrown.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

/**
 * Every field is set once in the private constructor, and bind is the only place that calls it.
 */
public final class DialogConnectionModeBinding implements ViewBinding {
    @NonNull
    public final MaterialButton encApply;
    @NonNull
    public final MaterialButton encCancel;
    @NonNull
    public final RelativeLayout heading;
    @NonNull
    public final TextView headingIncoming;
    @NonNull
    public final TextView headingOutgoing;
    @NonNull
    public final MaterialButton inOff;
    @NonNull
    public final MaterialButton inPrefer;
    @NonNull
    public final MaterialButton inRequire;
    @NonNull
    public final MaterialButtonToggleGroup incomingGroup;
    @NonNull
    public final MaterialButton outOff;
    @NonNull
    public final MaterialButton outPrefer;
    @NonNull
    public final MaterialButton outRequire;
    @NonNull
    public final MaterialButtonToggleGroup outgoingGroup;
    /**
     * The LinearLayout cast happens in bind only after every child is found, so a root of another
     * type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    private DialogConnectionModeBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton encApply,
            @NonNull MaterialButton encCancel,
            @NonNull RelativeLayout heading,
            @NonNull TextView headingIncoming,
            @NonNull TextView headingOutgoing,
            @NonNull MaterialButton inOff,
            @NonNull MaterialButton inPrefer,
            @NonNull MaterialButton inRequire,
            @NonNull MaterialButtonToggleGroup incomingGroup,
            @NonNull MaterialButton outOff,
            @NonNull MaterialButton outPrefer,
            @NonNull MaterialButton outRequire,
            @NonNull MaterialButtonToggleGroup outgoingGroup
    ) {
        this.rootView = rootView;
        this.encApply = encApply;
        this.encCancel = encCancel;
        this.heading = heading;
        this.headingIncoming = headingIncoming;
        this.headingOutgoing = headingOutgoing;
        this.inOff = inOff;
        this.inPrefer = inPrefer;
        this.inRequire = inRequire;
        this.incomingGroup = incomingGroup;
        this.outOff = outOff;
        this.outPrefer = outPrefer;
        this.outRequire = outRequire;
        this.outgoingGroup = outgoingGroup;
    }

    /**
     * Inflates with no parent and does not attach the result to anything.
     */
    @NonNull
    public static DialogConnectionModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConnectionModeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here and attaching is done afterwards by addView, so bind
        // receives the inflated root itself. A null parent with attachToParent set to true fails
        // in addView.
        View root = inflater.inflate(R.layout.dialog_connection_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogConnectionModeBinding.bind(root);
    }

    @NonNull
    public static DialogConnectionModeBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so it is still in scope on the error path
        // after a break.
        int id;
        missingId:
        {
            // Lookups run in this order and the first null stops the search, so if both enc_apply
            // and heading were absent, only enc_apply would be reported.
            id = R.id.enc_apply;
            MaterialButton encApply = ViewBindings.findChildViewById(rootView, id);
            if (encApply == null) {
                break missingId;
            }

            id = R.id.enc_cancel;
            MaterialButton encCancel = ViewBindings.findChildViewById(rootView, id);
            if (encCancel == null) {
                break missingId;
            }

            id = R.id.heading;
            RelativeLayout heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.heading_incoming;
            TextView headingIncoming = ViewBindings.findChildViewById(rootView, id);
            if (headingIncoming == null) {
                break missingId;
            }

            id = R.id.heading_outgoing;
            TextView headingOutgoing = ViewBindings.findChildViewById(rootView, id);
            if (headingOutgoing == null) {
                break missingId;
            }

            id = R.id.in_off;
            MaterialButton inOff = ViewBindings.findChildViewById(rootView, id);
            if (inOff == null) {
                break missingId;
            }

            id = R.id.in_prefer;
            MaterialButton inPrefer = ViewBindings.findChildViewById(rootView, id);
            if (inPrefer == null) {
                break missingId;
            }

            id = R.id.in_require;
            MaterialButton inRequire = ViewBindings.findChildViewById(rootView, id);
            if (inRequire == null) {
                break missingId;
            }

            id = R.id.incoming_group;
            // The toggle group is checked after the three in_ buttons, so a missing incoming_group
            // is reported only when all three of those were found.
            MaterialButtonToggleGroup incomingGroup = ViewBindings.findChildViewById(rootView, id);
            if (incomingGroup == null) {
                break missingId;
            }

            id = R.id.out_off;
            MaterialButton outOff = ViewBindings.findChildViewById(rootView, id);
            if (outOff == null) {
                break missingId;
            }

            id = R.id.out_prefer;
            MaterialButton outPrefer = ViewBindings.findChildViewById(rootView, id);
            if (outPrefer == null) {
                break missingId;
            }

            id = R.id.out_require;
            MaterialButton outRequire = ViewBindings.findChildViewById(rootView, id);
            if (outRequire == null) {
                break missingId;
            }

            id = R.id.outgoing_group;
            MaterialButtonToggleGroup outgoingGroup = ViewBindings.findChildViewById(rootView, id);
            if (outgoingGroup == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned views.
            return new DialogConnectionModeBinding((LinearLayout) rootView, encApply, encCancel,
                    heading, headingIncoming, headingOutgoing, inOff, inPrefer, inRequire,
                    incomingGroup, outOff, outPrefer, outRequire, outgoingGroup);
        }
        // The numeric id left by the failed lookup is converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
        // After reporting the error this throws, since the method is annotated @NonNull and has no
        // binding to return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind passed to the constructor.
        return rootView;
    }
}
