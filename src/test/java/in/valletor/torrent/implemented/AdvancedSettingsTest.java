package in.valletor.torrent.implemented;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import config.AppSettings;
import core.PortManager;
import engine.TorrentManager;
import in.valletor.torrent.FreshApp;
import in.valletor.torrent.R;
import in.valletor.torrent.core.settings.SessionSettings;
import in.valletor.torrent.implemented.trackers.DefaultTrackers;
import in.valletor.torrent.ui.settings.PreferenceActivity;
import in.valletor.torrent.ui.settings.PreferenceActivityConfig;

/** Settings3_Adv as Settings3's advanced row opens it: toggles, streaming dialogs, the preference screens. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = AppUtils.getPrefs(app);

    /** Taps Settings3's advanced row and starts the screen with the intent it sent. */
    private ActivityController<Settings3_Adv> open() {
        Settings3 settings = Robolectric.buildActivity(Settings3.class).setup().get();
        ShadowLooper.idleMainLooper();
        settings.binding.content.adv.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings3_Adv.class.getName(), intent.getComponent().getClassName());
        ActivityController<Settings3_Adv> controller = Robolectric.buildActivity(Settings3_Adv.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static boolean checked(android.view.View view) {
        return ((CompoundButton) view).isChecked();
    }

    @Test
    public void togglesAndStopSeedingAreStoredAndShownAgainAfterRecreate() {
        ActivityController<Settings3_Adv> controller = open();
        Settings3_Adv screen = controller.get();
        assertTrue(screen.binding.content.deleteFiles.isChecked());
        screen.binding.content.deleteFiles.performClick();
        screen.binding.content.streaming.performClick();
        screen.binding.content.seeding.layout.performClick();
        screen.stopSeedingSwitch.setChecked(true);
        screen.stopSeedingOkButton.performClick();
        assertFalse(prefs.getBoolean(app.getString(R.string.pref_key_delete_files), true));
        assertFalse(prefs.getBoolean(app.getString(R.string.pref_key_streaming), true));
        assertTrue(prefs.getBoolean("pref_stop_seeding_after_download_b113", false));

        controller.recreate();
        Settings3_Adv again = controller.get();
        assertFalse(again.binding.content.deleteFiles.isChecked());
        assertFalse(again.binding.content.streaming.isChecked());
        assertTrue(checked(again.binding.content.seeding.switchLayout.switchWidget));
    }

    @Test
    public void streamingHostAndPortGoToAppSettingsAndAreShownAgain() {
        ActivityController<Settings3_Adv> controller = open();
        Settings3_Adv screen = controller.get();
        assertFalse(screen.binding.content.streamingPort.layout.isEnabled());
        screen.binding.content.streamingRandomPort.layout.performClick();
        assertTrue(screen.binding.content.streamingPort.layout.isEnabled());

        screen.binding.content.streamingHost.layout.performClick();
        screen.nameInput.setText("media.local");
        screen.nameOkButton.performClick();
        screen.binding.content.streamingPort.layout.performClick();
        screen.portInput.setText("70000");
        screen.portOkButton.performClick();
        assertEquals(AppSettings.DEFAULT_PORT, PortManager.getInstance(app).getPort());
        screen.binding.content.streamingPort.layout.performClick();
        screen.portInput.setText("6890");
        screen.portOkButton.performClick();
        AppSettings settings = PortManager.getInstance(app);
        assertEquals("media.local", settings.getName());
        assertEquals(6890, settings.getPort());

        controller.recreate();
        Settings3_Adv again = controller.get();
        assertFalse(checked(again.binding.content.streamingRandomPort.switchLayout.switchWidget));
        assertTrue(again.binding.content.streamingPort.layout.isEnabled());
        assertEquals("media.local", again.binding.content.streamingHost.summary.getText().toString());
        assertEquals("6890", again.binding.content.streamingPort.summary.getText().toString());
    }

    /** Starts PreferenceActivity with the intent the row sent; returns the screen it shows. */
    private PreferenceFragmentCompat openRow(Settings3_Adv screen, android.view.View row, Class<?> expected) {
        row.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreferenceActivity.class.getName(), intent.getComponent().getClassName());
        PreferenceActivityConfig config = (PreferenceActivityConfig) intent.getSerializableExtra(PreferenceActivity.TAG_CONFIG);
        PreferenceActivity host = Robolectric.buildActivity(PreferenceActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment shown = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(expected, shown.getClass());
        assertEquals(config.getTitle(), host.getTitle().toString());
        return (PreferenceFragmentCompat) shown;
    }

    @Test
    public void eachRowOpensItsScreen() {
        Settings3_Adv screen = open().get();
        openRow(screen, screen.binding.content.webSeeding, fragments.WebSeedingScreen.class);
        openRow(screen, screen.binding.content.dht, fragments.DhtScreen.class);
        openRow(screen, screen.binding.content.connection, fragments.ConnectionScreen.class);
        openRow(screen, screen.binding.content.encryption, fragments.EncryptionScreen.class);
        openRow(screen, screen.binding.content.permission, fragments.PermissionScreen.class);
        PreferenceFragmentCompat general = openRow(screen, screen.binding.content.general, fragments.GeneralSettingsScreen.class);
        assertTrue(((SwitchPreferenceCompat) general.findPreference(app.getString(R.string.pref_key_show_torrents_in_notification))).isChecked());
        screen.binding.content.trackers.performClick();
        assertEquals(DefaultTrackers.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void networkScreenSwitchesReachTheEngineMadeAnew() throws Exception {
        Settings3_Adv screen = open().get();
        PreferenceFragmentCompat network = openRow(screen, screen.binding.content.network, fragments.NetworkScreen.class);
        for (int key : new int[]{R.string.pref_key_enable_lsd, R.string.pref_key_enable_natpmp}) {
            SwitchPreferenceCompat pref = network.findPreference(app.getString(key));
            assertTrue(pref.isChecked());
            pref.performClick();
        }

        FreshApp.resetSingletons();
        TorrentManager engine = TorrentManager.getInstance(app);
        engine.start();
        SessionSettings session = engine.obtainSession(app).getSettings();
        engine.stop();
        FreshApp.resetSingletons();
        assertFalse(session.lsdEnabled);
        assertTrue(session.upnpEnabled);
        assertFalse(session.natPmpEnabled);
        network = openRow(screen, screen.binding.content.network, fragments.NetworkScreen.class);
        assertFalse(((SwitchPreferenceCompat) network.findPreference(app.getString(R.string.pref_key_enable_lsd))).isChecked());
    }
}
