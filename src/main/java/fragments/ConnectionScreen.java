package fragments;

import android.os.Bundle;
import android.text.InputType;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;

import in.valletor.torrent.R;

/**
 * The session's limit of peer connections; the engine hands it to its session.
 * Opened by Settings3_Adv through PreferenceActivity.
 */
public class ConnectionScreen extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_connection, rootKey);
        EditTextPreference limit = findPreference(getString(R.string.pref_key_max_connections));
        limit.setOnBindEditTextListener(edit -> edit.setInputType(InputType.TYPE_CLASS_NUMBER));
    }
}
