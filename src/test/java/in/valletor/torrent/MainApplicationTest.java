package in.valletor.torrent;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
}
