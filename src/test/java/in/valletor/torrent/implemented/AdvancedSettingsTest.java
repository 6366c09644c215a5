/*
 * Reaches Settings3_Adv the way a user does, by tapping the advanced row on Settings3 and starting
 * the activity from the intent that was captured. It then checks that the screen's switches,
 * dialogs and linked preference screens store their values and apply them. Values are read back
 * from shared preferences, from PortManager's AppSettings, from recreated activities, and from the
 * TorrentSession of a started TorrentManager. The session test resets singletons before and after,
 * so its engine starts from current preferences. It then builds a second engine to show the
 * settings survive a restart. openRow and enter hold the intent-following and dialog-typing steps
 * that several tests share.
 */
package in.valletor.torrent.implemented;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static in.valletor.torrent.implemented.UserTaps.dialogText;
import static in.valletor.torrent.implemented.UserTaps.row;
import static in.valletor.torrent.implemented.UserTaps.tap;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import config.AppSettings;
import core.PortManager;
import engine.TorrentManager;
import in.valletor.torrent.FreshApp;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.session.TorrentSession;
import in.valletor.torrent.core.settings.SessionSettings;
import in.valletor.torrent.implemented.trackers.DefaultTrackers;
import in.valletor.torrent.ui.settings.PreferenceActivity;
import in.valletor.torrent.ui.settings.PreferenceActivityConfig;

/**
 * Settings3_Adv as Settings3's advanced row opens it: toggles, streaming dialogs, the preference screens, whose session
 * settings reach the running engine and the one made anew.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Preferences are read directly to confirm writes, apart from whatever the screens themselves
     * show.
     */
    private final SharedPreferences prefs = AppUtils.getPrefs(app);

    /** Taps Settings3's advanced row and starts the screen with the intent it sent. */
    private ActivityController<Settings3_Adv> open() {
        // A new Settings3 is built on each call, so each opened Settings3_Adv comes from a fresh
        // tap.
        Settings3 settings = Robolectric.buildActivity(Settings3.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The advanced row is tapped through UserTaps rather than by starting Settings3_Adv
        // directly, so the row's click handler is part of what is tested.
        tap(settings.binding.content.adv);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings3_Adv.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the screen the same extras the row sent.
        ActivityController<Settings3_Adv> controller = Robolectric.buildActivity(Settings3_Adv.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * Works only on views that are CompoundButtons; any other view type throws ClassCastException.
     */
    private static boolean checked(android.view.View view) {
        return ((CompoundButton) view).isChecked();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void togglesAndStopSeedingAreStoredAndShownAgainAfterRecreate() throws Exception {
        // The remote config offers the stop-seeding row (the stand-in has no server: the test puts the value in).
        java.lang.reflect.Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        // The remote-config defaults map is private and is reached by reflection; the flag goes in
        // before open() so the screen sees it when it builds the stop-seeding row.
        defaults.setAccessible(true);
        ((java.util.Map<String, String>) defaults.get(FirebaseRemoteConfig.getInstance())).put("allow_stop_seeding_after_download_function_b113", "true");
        ActivityController<Settings3_Adv> controller = open();
        Settings3_Adv screen = controller.get();
        // Delete-files starts checked, so the tap below turns it off.
        assertTrue(screen.binding.content.deleteFiles.isChecked());
        tap(screen.binding.content.deleteFiles);
        tap(screen.binding.content.streaming);
        // Tapping the seeding row opens its dialog, where the switch is turned on and OK saves it.
        tap(screen.binding.content.seeding.layout);
        tap(screen.stopSeedingSwitch);
        tap(screen.stopSeedingOkButton);
        // The getBoolean defaults are the opposite of the expected values, so each assert passes
        // only if the screen wrote the key.
        assertFalse(prefs.getBoolean(app.getString(R.string.pref_key_delete_files), true));
        assertFalse(prefs.getBoolean(app.getString(R.string.pref_key_streaming), true));
        assertTrue(prefs.getBoolean("pref_stop_seeding_after_download_b113", false));

        // recreate builds a new activity instance, which must restore the switch states from
        // preferences alone.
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
        // The port row is disabled while the random-port switch is on; tapping that row turns
        // random port off and enables the port row.
        assertFalse(screen.binding.content.streamingPort.layout.isEnabled());
        tap(screen.binding.content.streamingRandomPort.layout);
        assertTrue(screen.binding.content.streamingPort.layout.isEnabled());

        tap(screen.binding.content.streamingHost.layout);
        screen.nameInput.setText("media.local");
        tap(screen.nameOkButton);
        tap(screen.binding.content.streamingPort.layout);
        // 70000 is above 65535, the highest TCP or UDP port, and the stored port stays at
        // AppSettings.DEFAULT_PORT, so the value was refused rather than saved.
        screen.portInput.setText("70000");
        tap(screen.portOkButton);
        assertEquals(AppSettings.DEFAULT_PORT, PortManager.getInstance(app).getPort());
        tap(screen.binding.content.streamingPort.layout);
        screen.portInput.setText("6890");
        tap(screen.portOkButton);
        // Host and port are read back from the AppSettings instance PortManager returns, not from
        // shared preferences.
        AppSettings settings = PortManager.getInstance(app);
        assertEquals("media.local", settings.getName());
        assertEquals(6890, settings.getPort());

        controller.recreate();
        Settings3_Adv again = controller.get();
        // After recreate the random-port switch is still off, so the port row stays enabled and
        // both summaries show the saved values.
        assertFalse(checked(again.binding.content.streamingRandomPort.switchLayout.switchWidget));
        assertTrue(again.binding.content.streamingPort.layout.isEnabled());
        assertEquals("media.local", again.binding.content.streamingHost.summary.getText().toString());
        assertEquals("6890", again.binding.content.streamingPort.summary.getText().toString());
    }

    /** Starts PreferenceActivity with the intent the row sent; returns the screen it shows. */
    private PreferenceFragmentCompat openRow(Settings3_Adv screen, android.view.View row, Class<?> expected) {
        // Taps the row, checks that the started activity is PreferenceActivity, builds it from
        // that intent, and checks the fragment class and window title it shows.
        tap(row);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreferenceActivity.class.getName(), intent.getComponent().getClassName());
        // The PreferenceActivityConfig extra carries the title that the host window must show.
        PreferenceActivityConfig config = (PreferenceActivityConfig) intent.getSerializableExtra(PreferenceActivity.TAG_CONFIG);
        PreferenceActivity host = Robolectric.buildActivity(PreferenceActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The preference fragment is the one placed in the activity's content container.
        Fragment shown = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(expected, shown.getClass());
        assertEquals(config.getTitle(), host.getTitle().toString());
        return (PreferenceFragmentCompat) shown;
    }

    @Test
    public void eachRowOpensItsScreen() {
        // The controller is not kept because this test never recreates the screen.
        Settings3_Adv screen = open().get();
        openRow(screen, screen.binding.content.webSeeding, fragments.WebSeedingScreen.class);
        openRow(screen, screen.binding.content.dht, fragments.DhtScreen.class);
        openRow(screen, screen.binding.content.connection, fragments.ConnectionScreen.class);
        openRow(screen, screen.binding.content.encryption, fragments.EncryptionScreen.class);
        openRow(screen, screen.binding.content.permission, fragments.PermissionScreen.class);
        PreferenceFragmentCompat general = openRow(screen, screen.binding.content.general, fragments.GeneralSettingsScreen.class);
        // The notification switch on the general screen starts checked.
        assertTrue(((SwitchPreferenceCompat) general.findPreference(app.getString(R.string.pref_key_show_torrents_in_notification))).isChecked());
        // The trackers row does not go through PreferenceActivity; it starts DefaultTrackers
        // directly.
        tap(screen.binding.content.trackers);
        assertEquals(DefaultTrackers.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Types the text into the shown text preference dialog and confirms it. */
    private static void enter(String text) {
        // The latest dialog must be the text-preference dialog the row opened; android.R.id.edit
        // is the id of its text field.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        tap(((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void sessionScreensReachTheRunningEngineAndTheEngineMadeAnew() throws Exception {
        // Singletons are cleared first, so getInstance builds an engine that reads the preferences
        // as they are now.
        FreshApp.resetSingletons();
        TorrentManager engine = TorrentManager.getInstance(app);
        engine.start();
        // The same session object is read after each change below, so each change must reach the
        // running session without a restart.
        TorrentSession session = engine.obtainSession(app);
        Settings3_Adv screen = open().get();
        PreferenceFragmentCompat network = openRow(screen, screen.binding.content.network, fragments.NetworkScreen.class);
        // LSD and NAT-PMP both start checked; one tap on each row turns it off.
        for (int key : new int[]{R.string.pref_key_enable_lsd, R.string.pref_key_enable_natpmp}) {
            assertTrue(((SwitchPreferenceCompat) network.findPreference(app.getString(key))).isChecked());
            tap(row(network, app.getString(key)));
        }
        assertFalse(session.getSettings().lsdEnabled);
        // UPnP was never tapped and stays on, so only the tapped switches changed.
        assertTrue(session.getSettings().upnpEnabled);
        assertFalse(session.getSettings().natPmpEnabled);

        tap(row(openRow(screen, screen.binding.content.dht, fragments.DhtScreen.class), app.getString(R.string.pref_key_enable_dht)));
        assertFalse(session.getSettings().dhtEnabled);
        tap(row(openRow(screen, screen.binding.content.encryption, fragments.EncryptionScreen.class), app.getString(R.string.pref_key_enc_mode)));
        // The encryption choice is picked by its visible list text, which must map to
        // ENCRYPT_MODE_FORCED.
        tap(dialogText("Encrypted connections only"));
        assertEquals(SessionSettings.ENCRYPT_MODE_FORCED, session.getSettings().encryptMode);
        tap(row(openRow(screen, screen.binding.content.connection, fragments.ConnectionScreen.class), app.getString(R.string.pref_key_max_connections)));
        // Typing "50" into the connections dialog sets the session's connection limit to 50 once
        // it is confirmed.
        enter("50");
        assertEquals(50, session.getSettings().connectionsLimit);
        tap(row(openRow(screen, screen.binding.content.webSeeding, fragments.WebSeedingScreen.class), app.getString(R.string.pref_key_max_web_seed_connections)));
        enter("5");
        assertEquals(5, session.getSettings().maxWebSeedConnections);
        // The first engine is stopped before the reset, so it is no longer running when the second
        // one starts.
        engine.stop();

        FreshApp.resetSingletons();
        // After the reset this is a new engine; its session settings can come only from what the
        // screens stored.
        TorrentManager again = TorrentManager.getInstance(app);
        again.start();
        SessionSettings restarted = again.obtainSession(app).getSettings();
        again.stop();
        // Singletons are reset again, so later tests do not get this engine.
        FreshApp.resetSingletons();
        assertFalse(restarted.lsdEnabled || restarted.natPmpEnabled || restarted.dhtEnabled);
        assertEquals(SessionSettings.ENCRYPT_MODE_FORCED, restarted.encryptMode);
        assertEquals(50, restarted.connectionsLimit);
        assertEquals(5, restarted.maxWebSeedConnections);
        // A newly opened network screen still shows LSD off, matching the stored value.
        network = openRow(screen, screen.binding.content.network, fragments.NetworkScreen.class);
        assertFalse(((SwitchPreferenceCompat) network.findPreference(app.getString(R.string.pref_key_enable_lsd))).isChecked());
    }
}
