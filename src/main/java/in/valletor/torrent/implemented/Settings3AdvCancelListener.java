/*
 * Cancel listener that passes the cancelled dialog, together with the Settings3_Adv instance
 * captured at construction, to Settings3_Adv.onTextDialogCancel.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;

public final class Settings3AdvCancelListener implements DialogInterface.OnCancelListener {

    public final Settings3_Adv settings;

    public Settings3AdvCancelListener(Settings3_Adv settings) {
        this.settings = settings;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Settings3_Adv.onTextDialogCancel(settings, dialog);
    }

}
