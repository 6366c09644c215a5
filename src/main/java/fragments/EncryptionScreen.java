package fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import in.valletor.torrent.R;

/**
 * Encryption. Nothing in the engine reads an encryption setting, so the screen is empty.
 * Opened by Settings3_Adv through PreferenceActivity.
 */
public class EncryptionScreen extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_none, rootKey);
    }
}
