/*
 * Forwards a dialog cancel to Settings3_Adv.detachNameViewOnCancel, passing the settings instance
 * held since construction and the dialog that was cancelled.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;

public final class AdvancedSettingsCancelListener implements DialogInterface.OnCancelListener {
    public final Settings3_Adv settings;

    public AdvancedSettingsCancelListener(Settings3_Adv settings) {
        this.settings = settings;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Settings3_Adv.detachNameViewOnCancel(settings, dialog);
    }
}
