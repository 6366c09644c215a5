package in.valletor.torrent.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.libtorrent4j.TorrentBuilder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import engine.AppDatabase2;
import engine.TorrentManager;
import in.valletor.torrent.FreshApp;
import in.valletor.torrent.core.model.AddTorrentParams;
import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.receiver.NotificationReceiver;
import model.TorrentState;

/**
 * The engine's service as the app starts it: the main screen starts the engine, the engine asks for
 * TorrentService, and its notification counts the torrents; its buttons go through NotificationReceiver back
 * to the service.
 */
@RunWith(RobolectricTestRunner.class)
public class TorrentServiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private List<TorrentState> states() {
        List<TorrentState> states = new ArrayList<>();
        for (TorrentInfo info : AppDatabase2.getInstance(app).getInfoListSingle().blockingGet())
            states.add(info.stateCode);
        return states;
    }

    /** The service start that the notification button's broadcast led to. */
    private Intent startedFor(String action) {
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; )
            if (action.equals(started.getAction()))
                return started;
        throw new AssertionError("TorrentService not started for " + action);
    }

    @Test
    public void engineStartRunsTheServiceWhoseNotificationCountsAndActsOnTheTorrents() throws Exception {
        FreshApp.startMainActivity();

        // Android creates only a declared service, and runs it in the foreground as the type it declares.
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull(app.getPackageManager().resolveService(start, 0));
        ServiceInfo declared = app.getPackageManager().getServiceInfo(start.getComponent(), 0);
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, declared.getForegroundServiceType());
        List<String> requested = Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue(requested.containsAll(Arrays.asList(Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC, Manifest.permission.WAKE_LOCK)));
        ServiceController<TorrentService> service = Robolectric.buildService(TorrentService.class, start).create().startCommand(0, 1);
        assertTrue(TorrentManager.getInstance(app).isRunning());

        // One torrent downloading (its data isn't on disk), one magnet waiting for its metadata.
        File dir = tmp.newFolder("album");
        Files.write(new File(dir, "a.bin").toPath(), new byte[40000]);
        File torrent = tmp.newFile("album.torrent");
        Files.write(torrent.toPath(), new TorrentBuilder().path(dir).pieceSize(16384).generate().entry().bencode());
        Uri save = Uri.fromFile(tmp.newFolder("save"));
        TorrentManager.getInstance(app).addTorrents(Arrays.asList(
                new AddTorrentParams(Uri.fromFile(torrent).toString(), false, null, null, null, save, false, false, false),
                new AddTorrentParams("magnet:?xt=urn:btih:c12fe1c06bba254a9dc9f519b335aa7c1367a88a&dn=Film", true,
                        null, null, null, save, false, false, false)), false);

        waitFor(() -> {
            Notification n = shadowOf(service.get()).getLastForegroundNotification();
            return n != null && "Downloading 1 of 2 torrents".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE_BIG)));
        });
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        CharSequence[] lines = notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        assertEquals(2, lines.length);
        assertTrue(String.valueOf(lines[0]).endsWith("album") || String.valueOf(lines[1]).endsWith("album"));
        assertEquals("Pause all", notification.actions[0].title.toString());
        assertEquals("Resume all", notification.actions[1].title.toString());

        // Pause all: the button's broadcast reaches NotificationReceiver, which hands it to the service.
        notification.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        service.withIntent(startedFor(NotificationReceiver.NOTIFY_ACTION_PAUSE_ALL)).startCommand(0, 2);
        assertEquals(Arrays.asList(TorrentState.PAUSED, TorrentState.PAUSED), states());

        // Resume all waits for a network that the system has validated, and says so.
        resumeAll(service, 3);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(TorrentState.PAUSED, TorrentState.PAUSED), states());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        resumeAll(service, 4);
        List<TorrentState> resumed = states();
        assertTrue(resumed.contains(TorrentState.DOWNLOADING) && resumed.contains(TorrentState.DOWNLOADING_METADATA));
    }

    private void resumeAll(ServiceController<TorrentService> service, int startId) throws Exception {
        shadowOf(service.get()).getLastForegroundNotification().actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        service.withIntent(startedFor(NotificationReceiver.NOTIFY_ACTION_RESUME_ALL)).startCommand(0, startId);
    }
}
