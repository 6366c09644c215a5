/*
 * Despite its name, this is an AppUpdater.UpdateCallback. Each result's boolean and int go, with
 * the held Settings3, to Settings3.onUpdateResult.
 */
package in.valletor.torrent.implemented;

public final class SettingsSwitchChangeListener implements AppUpdater.UpdateCallback {
    public final Settings3 settings;

    public SettingsSwitchChangeListener(Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void onResult(boolean z, int i) {
        Settings3.onUpdateResult(settings, z, i);
    }
}
