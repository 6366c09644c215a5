package fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import in.valletor.torrent.R;

/**
 * Peer discovery and port mapping of the engine's session: LSD, UPnP, NAT-PMP.
 * Opened by Settings3_Adv through PreferenceActivity.
 */
public class NetworkScreen extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_network, rootKey);
    }
}
