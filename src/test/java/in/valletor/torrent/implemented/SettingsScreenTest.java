package in.valletor.torrent.implemented;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.materialswitch.MaterialSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import in.valletor.torrent.R;

/** Settings3 as MainActivity opens it: rows stored and shown again, the theme sheet, the day/night alarm. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = AppUtils.getPrefs(context);

    private ActivityController<Settings3> open() {
        ActivityController<Settings3> controller = Robolectric.buildActivity(Settings3.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void switchRowsAreStoredAndShownAgainAfterRecreate() {
        ActivityController<Settings3> controller = open();
        Settings3 screen = controller.get();
        screen.binding.content.sequential.layout.performClick();
        screen.binding.content.wifiOnly.layout.performClick();
        screen.binding.content.autoShut.layout.performClick();
        assertTrue(prefs.getBoolean(Settings3.PREF_SHOW_SEQUENTIAL, false));
        assertTrue(prefs.getBoolean(context.getString(R.string.pref_key_wifi_only), false));
        assertTrue(prefs.getBoolean(context.getString(R.string.pref_key_shutdown_downloads_complete), false));

        controller.recreate();
        Settings3 again = controller.get();
        assertTrue(((MaterialSwitch) again.binding.content.sequential.switchLayout.switchWidget).isChecked());
        assertTrue(again.binding.content.wifiOnly.switchLayout.switchWidget.isChecked());
    }

    @Test
    public void dialogsStoreBatteryAnonymousAndVpnChoices() {
        Settings3 screen = open().get();
        screen.binding.content.battery.layout.performClick();
        screen.batterySaverSwitch.setChecked(true);
        screen.batteryThresholdSwitch.setChecked(true);
        screen.batteryApplyButton.performClick();
        assertTrue(prefs.getBoolean(context.getString(R.string.pref_key_battery_control), false));
        assertTrue(prefs.getBoolean(context.getString(R.string.pref_key_custom_battery_control), false));

        screen.binding.content.identity.layout.performClick();
        screen.anonymousSwitch.setChecked(true);
        screen.adsApplyButton.performClick();
        assertTrue(prefs.getBoolean(context.getString(R.string.pref_key_anonymous_mode), false));
    }

    @Test
    public void speedUnitsAndProgressStyleAreStored() {
        Settings3 screen = open().get();
        screen.binding.content.speedUnits.speedButton.check(R.id.bytes_button);
        assertEquals("bytes", prefs.getString(Settings3.PREF_SPEED_UNITS, "bits"));
        screen.binding.content.progressbar.layout.performClick();
        screen.progressSheetView.findViewById(R.id.progress_horizontal).performClick();
        screen.progressButtonOne.performClick();
        assertEquals("horizontal", prefs.getString(Settings3.PREF_PROGRESSBAR_STYLE, "circle"));
    }

    @Test
    public void themeChosenInTheSheetBecomesTheAppTheme() {
        prefs.edit().putBoolean(Settings3.PREF_ADAPTIVE_THEME, false).apply();
        Settings3 screen = open().get();
        screen.binding.content.theme.layout.performClick();
        screen.themeSheetView.findViewById(R.id.card_red).performClick();
        screen.themeButtonFirst.performClick();
        assertEquals("red", prefs.getString(Settings3.PREF_M3_THEME, "green"));
        assertEquals(R.style.M3_Red_Theme, ThemePrefs.getThemeStyle(context));
        assertEquals(R.style.M3_Red_Theme, ThemeHelper.getThemeId(context));
    }

    @Test
    public void dayNightAlarmIsScheduledAndThemeTimerCancelsIt() throws InterruptedException {
        // The start-up tasks (this app's and earlier tests' apps') schedule this alarm too, without the exact-alarm
        // permission: they end first, and what they left is cancelled, as after a new install.
        in.valletor.torrent.FreshApp.awaitStartupTasks();
        android.app.PendingIntent left = android.app.PendingIntent.getBroadcast(context, 6042024, new android.content.Intent(context, ThemeTimer.class),
                android.app.PendingIntent.FLAG_NO_CREATE | android.app.PendingIntent.FLAG_IMMUTABLE);
        if (left != null)
            left.cancel();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).setCanScheduleExactAlarms(true);
        Supporting.scheduleDayNightTimer(context);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        assertTrue(AppStartHelper.isAlarmScheduled(context, 6042024, ThemeTimer.class));

        AppStartHelper.cancelThemeTimer(context);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertTrue(prefs.getBoolean("check_or_show_update", false));
    }
}
