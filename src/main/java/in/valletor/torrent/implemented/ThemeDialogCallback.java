/*
 * Adapts UpdateManager's result callback to AppUtils.runInstallCheck, adding the AppUtils instance
 * and the activity captured at construction to each result.
 */
package in.valletor.torrent.implemented;

import androidx.activity.ComponentActivity;

import in.valletor.torrent.implemented.UpdateManager.UpdateCallback;

/**
 * UpdateCallback that passes each update result, together with the stored AppUtils and activity,
 * to AppUtils.runInstallCheck.
 */
public final class ThemeDialogCallback implements UpdateCallback {
    public final AppUtils themeUtils;
    public final ComponentActivity activity;

    public ThemeDialogCallback(final AppUtils utils, final ComponentActivity activity) {
        this.themeUtils = utils;
        this.activity = activity;
    }

    @Override
    public final void onUpdateResult(final boolean show, final int versionCode, final boolean justCheck) {
        // All three result values are passed through unchanged and in the order they were
        // received.
        AppUtils.runInstallCheck(this.themeUtils, this.activity, show, versionCode, justCheck);
    }
}
