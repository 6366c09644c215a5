/*
 * Handles the Allow button of UpdateManager's unknown-sources dialog. It marks an update in
 * progress, opens the system screen for letting this app install packages, then closes the dialog.
 * The result comes back through the manager's unknownSourcesLauncher, which it reaches through
 * static bridges because that launcher is private.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class UnknownSourcesClickListener implements DialogInterface.OnClickListener {

    final UpdateManager updateManager;
    final Activity activity;

    UnknownSourcesClickListener(UpdateManager updateManager, Activity activity) {
        this.updateManager = updateManager;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Mark the update as in progress while the settings screen is open
        UpdateManager.runSetUpdateInProgress(updateManager, true);

        // The package URI scopes the settings screen to this app's own entry.
        Uri packageUri = Uri.fromParts("package", activity.getPackageName(), null);
        Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(packageUri);
        UpdateManager.runUnknownSourcesLauncher(updateManager).launch(settingsIntent);

        // Close Dialog
        dialog.dismiss();
    }
}
