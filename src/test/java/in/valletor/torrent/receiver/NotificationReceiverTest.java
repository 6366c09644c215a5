/*
 * Calls NotificationReceiver.onReceive directly for each action and checks what Robolectric
 * recorded as started. Pause all and resume all must reach TorrentService with their action
 * unchanged and start no activity. Shutdown also starts MainActivity with a fixed action string,
 * and an unknown action starts no service.
 */
package in.valletor.torrent.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedService takes the oldest recorded service start off the queue, or returns null
     * if there is none.
     */
    private Intent receive(String action) {
        new NotificationReceiver().onReceive(app, new Intent(action));
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void notificationButtonsReachTheService() {
        for (String action : new String[]{NotificationReceiver.NOTIFY_ACTION_PAUSE_ALL, NotificationReceiver.NOTIFY_ACTION_RESUME_ALL}) {
            Intent service = receive(action);
            assertEquals(action, service.getAction());
            assertEquals("in.valletor.torrent.service.TorrentService", service.getComponent().getClassName());
            // This also takes the start off the queue, so a stray activity start fails here rather
            // than in a later round.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        // Shutdown also closes the main screen, by the action MainActivity checks for.
        Intent service = receive(NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP);
        assertEquals(NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP, service.getAction());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals("in.valletor.torrent.receivers.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP", main.getAction());
        assertEquals("in.valletor.torrent.ui.main.MainActivity", main.getComponent().getClassName());
        // "other" is none of the three actions, so no service start is recorded.
        assertNull(receive("other"));
    }
}
