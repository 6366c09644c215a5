/*
 * On a preference click it starts a new thread running DynamicPlayerInstallTask, so that work
 * stays off the UI thread.
 */
package in.valletor.torrent.implemented;

import android.preference.Preference;

class UninstallDynamicPlayerClickListener implements android.preference.Preference.OnPreferenceClickListener {
    final Developer_Settings.SettingsFragment fragment;

    UninstallDynamicPlayerClickListener(Developer_Settings.SettingsFragment settingsFragment) {
        fragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        new Thread(new DynamicPlayerInstallTask(this)).start();
        // Returning true reports the click as handled to the preference framework.
        return true;
    }
}
