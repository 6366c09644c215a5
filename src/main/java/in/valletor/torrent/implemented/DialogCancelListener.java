/*
 * When the dialog is cancelled, passes the view captured at construction and the cancelled dialog
 * to Supporting.onDialogCancel.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;
import android.view.View;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final View view;

    public DialogCancelListener(final View view) {
        this.view = view;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        Supporting.onDialogCancel(view, dialog);
    }
}
