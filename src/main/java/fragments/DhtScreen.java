package fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import in.valletor.torrent.R;

/**
 * DHT on or off; the engine hands it to its session.
 * Opened by Settings3_Adv through PreferenceActivity.
 */
public class DhtScreen extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_dht, rootKey);
    }
}
