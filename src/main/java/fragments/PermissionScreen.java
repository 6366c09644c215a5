package fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import in.valletor.torrent.R;

/**
 * The permission requests the app makes: asking for the notification permission.
 * Opened by Settings3_Adv through PreferenceActivity.
 */
public class PermissionScreen extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_permission, rootKey);
    }
}
