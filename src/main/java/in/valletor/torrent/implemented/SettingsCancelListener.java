/*
 * Cancel listener that hands the held Settings3 instance and the dialog to
 * Settings3.onThemeDialogDismissed. Android calls onCancel only when a dialog is cancelled, such
 * as by back press, and not on a plain dismiss().
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;

public final class SettingsCancelListener implements DialogInterface.OnCancelListener
    {

        public final Settings3 settings;


        public SettingsCancelListener(Settings3 settings) {
            this.settings = settings;
        }


        @Override
        public final void onCancel(DialogInterface dialog) {
            Settings3.onThemeDialogDismissed(
                    settings,
                    dialog
            );
        }


    }
