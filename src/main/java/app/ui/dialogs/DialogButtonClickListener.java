/*
 * Click listener bound to one dialog binding; each click forwards that binding and the clicked
 * view to ErrorReportDialog.onButtonClick.
 */
package app.ui.dialogs;

import android.view.View;

import in.valletor.torrent.databinding.DialogErrorBinding;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final DialogErrorBinding binding;

    public DialogButtonClickListener(DialogErrorBinding dialogErrorBinding) {
        this.binding = dialogErrorBinding;
    }

    @Override
    public final void onClick(View view) {
        ErrorReportDialog.onButtonClick(this.binding, view);
    }
}
