/*
 * Update-check callback that forwards the availability flag and the latest version code, with the
 * stored AppPrefs instance, to AppPrefs.triggerUpdateCheck.
 */
package in.valletor.torrent.implemented;

public final class PlayerStateForwarder implements AppUpdater.UpdateCallback {
	public final AppPrefs themeHelper;

	public PlayerStateForwarder(AppPrefs themeHelper) {
		this.themeHelper = themeHelper;
	}

	@Override
	public final void onResult(boolean isUpdateAvailable, int latestVersionCode) {
		AppPrefs.triggerUpdateCheck(themeHelper, isUpdateAvailable, latestVersionCode);
	}
}
