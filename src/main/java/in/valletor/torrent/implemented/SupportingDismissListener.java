/*
 * When a dialog is dismissed, hands both the view captured at construction and the dismissed
 * dialog to Supporting's static onDialogDismiss handler for further processing.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;
import android.view.View;

public final class SupportingDismissListener implements DialogInterface.OnDismissListener {
    public final View view;

    public SupportingDismissListener(View view) {
        this.view = view;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Supporting.onDialogDismiss(this.view, dialogInterface);
    }
}
