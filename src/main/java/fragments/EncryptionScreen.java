package fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import in.valletor.torrent.R;

/**
 * Encryption of peer connections: preferred, required or off; the engine hands it to its session.
 * Opened by Settings3_Adv through PreferenceActivity.
 */
public class EncryptionScreen extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_encryption, rootKey);
    }
}
