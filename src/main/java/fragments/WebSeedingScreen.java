package fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import in.valletor.torrent.R;

/**
 * Web seeding. Nothing in the engine reads a web-seeding setting, so the screen is empty.
 * Opened by Settings3_Adv through PreferenceActivity.
 */
public class WebSeedingScreen extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_none, rootKey);
    }
}
