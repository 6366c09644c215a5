/*
 * Stateless cancel listener that forwards the cancelled dialog to the static
 * Settings3.onDialogDismissedBridge. No Settings3 instance is involved.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;

public final class DialogCancelListener2 implements DialogInterface.OnCancelListener
    {

        @Override
        public final void onCancel(DialogInterface dialog) {
            Settings3.onDialogDismissedBridge(dialog);
        }


    }
