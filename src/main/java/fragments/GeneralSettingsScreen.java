package fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import in.valletor.torrent.R;

/**
 * What the torrent service shows and keeps: torrents in its notification, the CPU kept awake.
 * Opened by Settings3_Adv through PreferenceActivity.
 */
public class GeneralSettingsScreen extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_general, rootKey);
    }
}
