/*
 * Checks what the Application does as it starts under Robolectric. It holds its own context,
 * tracks the activity in front through its lifecycle, and runs background start-up tasks that
 * count the opening and store a first-open date. Once the main screen starts, it applies
 * remote-config defaults, and its start-up checks run later.
 */
package in.valletor.torrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.content.SharedPreferences;

import in.valletor.torrent.implemented.AppUtils;
import in.valletor.torrent.implemented.Remote_Configs;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void appStartsWithItsContextAndFollowsTheActivityInFront() {
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.getAppContext());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // The current activity follows the one set up, and is cleared once that activity is
        // destroyed.
        assertSame(controller.get(), MainApplication.getCurrentActivity());
        controller.pause().stop().destroy();
        assertNull(MainApplication.getCurrentActivity());
    }

    @Test
    public void startUpTasksCountTheOpeningAndStampItsDate() throws InterruptedException {
        SharedPreferences prefs = AppUtils.getPrefs(RuntimeEnvironment.getApplication());
        // The start-up tasks run off the test thread, so this polls up to 100 times, 100 ms apart,
        // before it asserts a single opening.
        for (int i = 0; i < 100 && prefs.getLong("Opened_count", 0) == 0; i++)
            Thread.sleep(100);
        assertEquals(1, prefs.getLong("Opened_count", 0));
        assertNotNull(prefs.getString("first_app_open_date", null));
    }

    @Test
    public void remoteConfigComesWithTheAppDefaultsThenTheStartUpChecksRun() throws Exception {
        SharedPreferences prefs = AppUtils.getPrefs(RuntimeEnvironment.getApplication());
        FreshApp.startMainActivity();
        // The update, billing and signature checks run a second after the fetch completes on the main thread.
        assertTrue(prefs.getBoolean("check_or_show_update", true));
        // Idling the main looper for two simulated seconds runs the checks posted for one second
        // after the fetch, which turn the update flag off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(prefs.getBoolean("check_or_show_update", true));
        assertEquals("🌲 Save Tree's 🌲", Remote_Configs.getSettingsQuote());
    }
}
