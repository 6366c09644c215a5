/*
 * Opens Settings3 directly and checks several things: its rows, dialogs and bottom sheets write
 * the expected preference keys, switch states come back after recreate, and chosen values reach
 * the theme lookups, the update dialog, the remove-ads title and the alarm scheduler. Several
 * tests first reset shared state that other tests in the same process may have left behind:
 * singletons, remote-config defaults, AppUtils.debugMode and a pending theme alarm. The dialog
 * test starts a TorrentManager so the anonymous-mode choice can be read from its live session,
 * then stops and resets it.
 */
package in.valletor.torrent.implemented;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static in.valletor.torrent.implemented.UserTaps.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import engine.TorrentManager;
import in.valletor.torrent.FreshApp;
import in.valletor.torrent.R;

/**
 * Settings3 as MainActivity opens it: rows stored and shown again, the theme sheet, the update check, the remove-ads
 * title, the day/night alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = AppUtils.getPrefs(context);

    /**
     * The main looper is idled after setup, so work the screen posts while opening has run before
     * any tap.
     */
    private ActivityController<Settings3> open() {
        ActivityController<Settings3> controller = Robolectric.buildActivity(Settings3.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void switchRowsAreStoredAndShownAgainAfterRecreate() {
        ActivityController<Settings3> controller = open();
        Settings3 screen = controller.get();
        tap(screen.binding.content.sequential.layout);
        tap(screen.binding.content.wifiOnly.layout);
        tap(screen.binding.content.autoShut.layout);
        // Each getBoolean default is false, so true proves the tap stored the key.
        assertTrue(prefs.getBoolean(Settings3.PREF_SHOW_SEQUENTIAL, false));
        assertTrue(prefs.getBoolean(context.getString(R.string.pref_key_wifi_only), false));
        assertTrue(prefs.getBoolean(context.getString(R.string.pref_key_shutdown_downloads_complete), false));

        controller.recreate();
        Settings3 again = controller.get();
        // After recreate both switches show checked again, read back from preferences.
        assertTrue(((MaterialSwitch) again.binding.content.sequential.switchLayout.switchWidget).isChecked());
        assertTrue(again.binding.content.wifiOnly.switchLayout.switchWidget.isChecked());
    }

    @Test
    public void dialogsStoreBatteryAnonymousAndVpnChoices() throws Exception {
        FreshApp.resetSingletons();
        TorrentManager engine = TorrentManager.getInstance(context);
        engine.start();
        Settings3 screen = open().get();
        tap(screen.binding.content.battery.layout);
        // The dialog's switches are set directly, and only the apply button writes them to
        // preferences.
        screen.batterySaverSwitch.setChecked(true);
        screen.batteryThresholdSwitch.setChecked(true);
        tap(screen.batteryApplyButton);
        assertTrue(prefs.getBoolean(context.getString(R.string.pref_key_battery_control), false));
        assertTrue(prefs.getBoolean(context.getString(R.string.pref_key_custom_battery_control), false));

        tap(screen.binding.content.identity.layout);
        tap(screen.anonymousSwitch);
        // In the identity dialog the anonymous switch is saved by the button held in
        // adsApplyButton.
        tap(screen.adsApplyButton);
        assertTrue(prefs.getBoolean(context.getString(R.string.pref_key_anonymous_mode), false));
        // It reaches the running engine's session.
        assertTrue(engine.obtainSession(context).getSettings().anonymousMode);
        // The engine is stopped and singletons reset, so later tests get a fresh engine.
        engine.stop();
        FreshApp.resetSingletons();
    }

    @Test
    public void speedUnitsAndProgressStyleAreStored() {
        Settings3 screen = open().get();
        tap(screen.binding.content.speedUnits.bytesButton);
        // The default is "bits", so "bytes" shows the tap on the bytes button was stored.
        assertEquals("bytes", prefs.getString(Settings3.PREF_SPEED_UNITS, "bits"));
        tap(screen.binding.content.progressbar.layout);
        // The horizontal style is picked in the progress sheet, and progressButtonOne confirms it.
        tap(screen.progressSheetView.findViewById(R.id.progress_horizontal));
        tap(screen.progressButtonOne);
        assertEquals("horizontal", prefs.getString(Settings3.PREF_PROGRESSBAR_STYLE, "circle"));
    }

    @Test
    public void progressStyleIsKeptWhenAppliedWithoutChoosingAgain() {
        // With "horizontal" already stored, applying the sheet with no new choice must leave it as
        // it is, not reset it to "circle".
        prefs.edit().putString(Settings3.PREF_PROGRESSBAR_STYLE, "horizontal").apply();
        Settings3 screen = open().get();
        tap(screen.binding.content.progressbar.layout);
        tap(screen.progressButtonOne);
        assertEquals("horizontal", prefs.getString(Settings3.PREF_PROGRESSBAR_STYLE, "circle"));
    }

    @Test
    public void themeChosenInTheSheetBecomesTheAppTheme() {
        // Adaptive theme is turned off before the screen opens, and this test expects the colour
        // chosen in the sheet to be the resulting theme.
        prefs.edit().putBoolean(Settings3.PREF_ADAPTIVE_THEME, false).apply();
        Settings3 screen = open().get();
        tap(screen.binding.content.theme.layout);
        // The user drags the sheet open, as it opens half-way on a small screen.
        screen.themeSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        tap(screen.themeSheetView.findViewById(R.id.card_red));
        tap(screen.themeButtonFirst);
        // The stored value "red" maps to M3_Red_Theme in both ThemePrefs and ThemeHelper.
        assertEquals("red", prefs.getString(Settings3.PREF_M3_THEME, "green"));
        assertEquals(R.style.M3_Red_Theme, ThemePrefs.getThemeStyle(context));
        assertEquals(R.style.M3_Red_Theme, ThemeHelper.getThemeId(context));
    }

    @Test
    public void checkUpdatesRowOpensTheUpdateDialog() {
        // The remote config holds the app's own values, as the app's start sets them (earlier tests changed them).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        // No update check in progress, as in a new process (an earlier test's start-up check may have left it set).
        AppUtils.debugMode = false;
        Settings3 screen = open().get();
        tap(screen.binding.content.checkUpdates.layout);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
        // The dialog's title equals Remote_Configs' up-to-date title under the restored defaults.
        assertEquals(Remote_Configs.getUptodateTitle(), title.getText().toString());
    }

    @Test
    public void removeAdsTitleFollowsWhetherAdsWereRemoved() throws Exception {
        Settings3 screen = open().get();
        // The billing stand-in answers the purchase flow unpaid.
        BillingClient.newBuilder(screen).setListener(screen).build().launchBillingFlow(screen, null);
        ShadowLooper.idleMainLooper();
        // With no purchase the title stays "remove ads" and show-ads is stored as true.
        assertEquals(context.getString(R.string.remove_ads_title), screen.binding.content.removeAdsTxt.getText().toString());
        assertTrue(prefs.getBoolean(Settings3.PREF_SHOW_ADS, false));

        // Paid, as only a test may say.
        screen.handlePurchase(new Purchase("{\"productIds\":[\"torrent_remove_ads\"],\"purchaseState\":1,\"acknowledged\":true}"));
        // A purchased, acknowledged torrent_remove_ads purchase switches the title to ads-free and
        // stores show-ads as false.
        assertEquals(context.getString(R.string.ads_free_title), screen.binding.content.removeAdsTxt.getText().toString());
        assertFalse(prefs.getBoolean(Settings3.PREF_SHOW_ADS, true));
    }

    @Test
    public void dayNightAlarmIsScheduledAndThemeTimerCancelsIt() throws InterruptedException {
        // The start-up tasks (this app's and earlier tests' apps') schedule this alarm too, without the exact-alarm
        // permission: they end first, and what they left is cancelled, as after a new install.
        in.valletor.torrent.FreshApp.awaitStartupTasks();
        // FLAG_NO_CREATE returns the existing PendingIntent for this request code and ThemeTimer,
        // or null if there is none; the same pair is checked by isAlarmScheduled below.
        android.app.PendingIntent left = android.app.PendingIntent.getBroadcast(context, 6042024, new android.content.Intent(context, ThemeTimer.class),
                android.app.PendingIntent.FLAG_NO_CREATE | android.app.PendingIntent.FLAG_IMMUTABLE);
        if (left != null)
            left.cancel();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Exact alarms are allowed, so scheduleDayNightTimer can set its alarm.
        shadowOf(alarms).setCanScheduleExactAlarms(true);
        Supporting.scheduleDayNightTimer(context);
        // The alarm is registered with the AlarmManager and matches the request code and receiver.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        assertTrue(AppStartHelper.isAlarmScheduled(context, 6042024, ThemeTimer.class));

        AppStartHelper.cancelThemeTimer(context);
        // Cancelling the theme timer leaves no alarm scheduled and stores check_or_show_update as
        // true.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertTrue(prefs.getBoolean("check_or_show_update", false));
    }
}
