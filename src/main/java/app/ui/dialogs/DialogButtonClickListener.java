package app.ui.dialogs;

import app.databinding.ExpansionBaseBinding;

import android.view.View;

/**
 * Header click listener; holds the binding so the static toggle handler can reach its views.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final ExpansionBaseBinding binding;

    public DialogButtonClickListener(ExpansionBaseBinding expansionBaseBinding) {
        this.binding = expansionBaseBinding;
    }

    @Override
    public final void onClick(View view) {
        ErrorReportDialog.onButtonClick(this.binding, view);
    }
}
