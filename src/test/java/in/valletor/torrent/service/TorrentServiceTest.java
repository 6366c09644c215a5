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
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import engine.TorrentInfoProvider;
import engine.TorrentManager;
import in.valletor.torrent.FreshApp;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.AddTorrentParams;
import in.valletor.torrent.core.model.data.Priority;
import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.implemented.AppUtils;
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
        for (TorrentInfo info : TorrentInfoProvider.getInstance(app).getInfoListSingle().blockingGet())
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

    /** The main screen starts the engine, which asks for TorrentService: Android creates and starts it. */
    private ServiceController<TorrentService> startApp() throws Exception {
        FreshApp.startMainActivity();
        Intent start = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(TorrentService.class, start).create().startCommand(0, 1);
    }

    /** A .torrent of the files (name, size) in a folder "album", made elsewhere than the save folder. */
    private AddTorrentParams torrent(Uri save, Object... files) throws Exception {
        File dir = new File(tmp.newFolder(), "album");
        dir.mkdir();
        for (int i = 0; i < files.length; i += 2)
            Files.write(new File(dir, (String) files[i]).toPath(), new byte[(Integer) files[i + 1]]);
        File torrent = tmp.newFile();
        Files.write(torrent.toPath(), new TorrentBuilder().path(dir).pieceSize(16384).flags(TorrentBuilder.V1_ONLY).generate().entry().bencode());
        return new AddTorrentParams(Uri.fromFile(torrent).toString(), false, null, null, null, save, false, false, false);
    }

    @Test
    public void engineStartRunsTheServiceWhoseNotificationCountsAndActsOnTheTorrents() throws Exception {
        ServiceController<TorrentService> service = startApp();

        // Android creates only a declared service, and runs it in the foreground as the type it declares.
        Intent start = service.getIntent();
        assertNotNull(app.getPackageManager().resolveService(start, 0));
        ServiceInfo declared = app.getPackageManager().getServiceInfo(start.getComponent(), 0);
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, declared.getForegroundServiceType());
        List<String> requested = Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue(requested.containsAll(Arrays.asList(Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC, Manifest.permission.WAKE_LOCK)));
        assertTrue(TorrentManager.getInstance(app).isRunning());

        // One torrent downloading (its data isn't on disk), one magnet waiting for its metadata.
        Uri save = Uri.fromFile(tmp.newFolder("save"));
        TorrentManager.getInstance(app).addTorrents(Arrays.asList(torrent(save, "a.bin", 40000),
                new AddTorrentParams("magnet:?xt=urn:btih:c12fe1c06bba254a9dc9f519b335aa7c1367a88a&dn=Film", true,
                        null, null, null, save, false, false, false)), false);

        waitForTitle(service, "Downloading 1 of 2 torrents");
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

    private static void waitForTitle(ServiceController<TorrentService> service, String title) throws InterruptedException {
        waitFor(() -> {
            Notification n = shadowOf(service.get()).getLastForegroundNotification();
            return n != null && title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE_BIG)));
        });
    }

    /** Wi-Fi only on: losing Wi-Fi pauses every torrent, and Wi-Fi back resumes those the user did not pause. */
    @Test
    public void wifiOnlyHoldsTheTorrentsWhileWifiIsLost() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network wifi = null;
        for (Network network : connectivity.getAllNetworks())
            if (connectivity.getNetworkInfo(network).getType() == ConnectivityManager.TYPE_WIFI)
                wifi = network;
        setWifi(connectivity, wifi, true);
        AppUtils.getPrefs(app).edit().putBoolean(app.getString(R.string.pref_key_wifi_only), true).commit();
        startApp();
        TorrentManager engine = TorrentManager.getInstance(app);
        Uri save = Uri.fromFile(tmp.newFolder("save"));
        engine.addTorrents(Arrays.asList(torrent(save, "a.bin", 40000), torrent(save, "b.bin", 40000)), false);
        engine.pauseTorrents(Collections.singletonList(TorrentInfoProvider.getInstance(app).getInfoListSingle().blockingGet().get(1).torrentId));
        assertEquals(Arrays.asList(TorrentState.DOWNLOADING, TorrentState.PAUSED), states());

        // Android tells the callback NetworkMonitor registered as the engine's service started.
        setWifi(connectivity, wifi, false);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks()))
            callback.onLost(wifi);
        waitFor(() -> states().equals(Arrays.asList(TorrentState.PAUSED, TorrentState.PAUSED)));

        setWifi(connectivity, wifi, true);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks()))
            callback.onCapabilitiesChanged(wifi, capabilities);
        waitFor(() -> states().equals(Arrays.asList(TorrentState.DOWNLOADING, TorrentState.PAUSED)));
    }

    /** Wi-Fi only on: a connected Wi-Fi that is not the active network (the phone is on mobile data) holds the torrents. */
    @Test
    public void wifiOnlyHoldsTheTorrentsOnMobileData() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : connectivity.getAllNetworks())
            if (connectivity.getNetworkInfo(network).getType() == ConnectivityManager.TYPE_WIFI)
                setWifi(connectivity, network, true);
        shadowOf(connectivity).setActiveNetworkInfo(connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
        AppUtils.getPrefs(app).edit().putBoolean(app.getString(R.string.pref_key_wifi_only), true).commit();
        startApp();
        TorrentManager.getInstance(app).addTorrents(Collections.singletonList(torrent(Uri.fromFile(tmp.newFolder("save")), "a.bin", 40000)), false);
        waitFor(() -> states().equals(Collections.singletonList(TorrentState.PAUSED)));
    }

    private static void setWifi(ConnectivityManager connectivity, Network wifi, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected);
        shadowOf(connectivity).addNetwork(wifi, info);
        // A connected Wi-Fi is the active network; without it the mobile network is.
        shadowOf(connectivity).setActiveNetworkInfo(connected ? info : connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
    }

    /** "Shut down when downloads complete" on: the last download finishing shuts the service and the engine down. */
    @Test
    public void lastDownloadFinishedShutsDown() throws Exception {
        AppUtils.getPrefs(app).edit().putBoolean(app.getString(R.string.pref_key_shutdown_downloads_complete), true).commit();
        ServiceController<TorrentService> service = startApp();
        TorrentManager engine = TorrentManager.getInstance(app);
        // The save folder holds the torrent's second file, not its first.
        File save = tmp.newFolder("save", "album").getParentFile();
        Files.write(new File(save, "album/b.bin").toPath(), new byte[16384]);
        engine.addTorrents(Collections.singletonList(torrent(Uri.fromFile(save), "a.bin", 16384, "b.bin", 16384)), false);
        waitForTitle(service, "Downloading 1 of 1 torrents");

        // The user leaves the first file out (the detail screen's files page): the download is complete.
        String id = TorrentInfoProvider.getInstance(app).getInfoListSingle().blockingGet().get(0).torrentId;
        engine.prioritizeFiles(id, new Priority[]{Priority.IGNORE, Priority.DEFAULT});
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf() && !engine.isRunning());
    }

    private void resumeAll(ServiceController<TorrentService> service, int startId) throws Exception {
        shadowOf(service.get()).getLastForegroundNotification().actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        service.withIntent(startedFor(NotificationReceiver.NOTIFY_ACTION_RESUME_ALL)).startCommand(0, startId);
    }
}
