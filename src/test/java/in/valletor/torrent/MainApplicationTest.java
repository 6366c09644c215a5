package in.valletor.torrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.content.SharedPreferences;

import in.valletor.torrent.implemented.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void appStartsWithItsContextAndFollowsTheActivityInFront() {
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.getAppContext());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), MainApplication.getCurrentActivity());
        controller.pause().stop().destroy();
        assertNull(MainApplication.getCurrentActivity());
    }

    @Test
    public void startUpTasksCountTheOpeningAndStampItsDate() throws InterruptedException {
        SharedPreferences prefs = AppUtils.getPrefs(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100 && prefs.getLong("Opened_count", 0) == 0; i++)
            Thread.sleep(100);
        assertEquals(1, prefs.getLong("Opened_count", 0));
        assertNotNull(prefs.getString("first_app_open_date", null));
    }
}
