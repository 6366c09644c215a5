/*
 * Checks under Robolectric that a boot-completed broadcast starts the engine only when the
 * autostart preference is on. Singletons are reset first, and the manifest must request
 * RECEIVE_BOOT_COMPLETED. The first broadcast, with the preference unset, leaves the engine
 * stopped. After the preference is committed as true, a second broadcast runs the engine and
 * records a TorrentService start.
 */
package in.valletor.torrent.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import engine.TorrentManager;
import in.valletor.torrent.FreshApp;
import in.valletor.torrent.R;
import in.valletor.torrent.implemented.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device has started: with "Start with the device" on, the engine starts, and asks for its service. */
    @Test
    public void deviceStartStartsTheEngineWithStartWithTheDeviceOn() throws Exception {
        FreshApp.resetSingletons();
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.RECEIVE_BOOT_COMPLETED));
        TorrentManager engine = TorrentManager.getInstance(app);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Runs the queued broadcast on the main looper so the receiver has acted before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(engine.isRunning());

        // commit writes synchronously, so the next broadcast's receiver reads true.
        AppUtils.getPrefs(app).edit().putBoolean(app.getString(R.string.pref_key_autostart), true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(engine.isRunning());
        assertEquals("in.valletor.torrent.service.TorrentService", shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Stops the singleton engine so it does not keep running into later tests.
        engine.stop();
    }
}
