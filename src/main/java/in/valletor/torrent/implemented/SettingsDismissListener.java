/*
 * Despite its name, this is a cancel listener, and each dialog cancel goes to
 * Settings3.onDialogDismiss.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;

public final class SettingsDismissListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        Settings3.onDialogDismiss(dialog);
    }
}
