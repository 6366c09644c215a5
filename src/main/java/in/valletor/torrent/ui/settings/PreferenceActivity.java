/*
 * Shows one preference screen picked by the serialized config extra: it finishes at once when the
 * extra is missing, sets the config's title, and on first creation builds the fragment by class
 * name and puts it in the content view.
 */
package in.valletor.torrent.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Hosts one preference screen of the fragments package, named by the PreferenceActivityConfig in
 * the "config" extra (Settings3_Adv opens it).
 */
public class PreferenceActivity extends AppCompatActivity {
    public static final String TAG_CONFIG = "config";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceActivityConfig config = (PreferenceActivityConfig) getIntent().getSerializableExtra(TAG_CONFIG);
        if (config == null) {
            finish();
            return;
        }
        setTitle(config.getTitle());
        // After recreation the fragment manager restores the screen itself, so adding it again
        // would replace the restored one.
        if (savedInstanceState == null) {
            Fragment screen = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), "fragments." + config.getFragment());
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, screen)
                    .commit();
        }
    }
}
