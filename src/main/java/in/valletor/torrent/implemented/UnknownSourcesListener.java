/*
 * Handles the Allow button of the unknown-sources dialog. It sets the updating flag and opens this
 * app's install-unknown-apps settings page through the updater's install launcher, so the result
 * goes to onInstallResult; then it dismisses the dialog.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class UnknownSourcesListener implements DialogInterface.OnClickListener {
    final AppUpdater updater;
    final Activity activity;

    UnknownSourcesListener(AppUpdater updater, Activity activity) {
        this.updater = updater;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUpdater.setUpdatingFor(updater, true);
        // The package URI selects this app's own entry on that settings page.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(uri);
        AppUpdater.getInstallLauncher(updater).launch(intent);
        dialog.dismiss();
    }
}
