/*
 * Tests the update check, download and install against a local HttpServer that serves APK
 * resources, with remote-config values written straight into FirebaseRemoteConfig's defaults map.
 * setUp resets static state, starts the server, creates the activity, gives the app a signing
 * certificate, and writes the signer list and stable version codes. Each test then calls offer
 * with a latest version code and starts a check through AppUtils or settingsRow. It polls the main
 * looper with await until an install intent, a dialog or a counter shows the outcome. offer must
 * come after setUp, because the download link holds the port the server got there.
 */
package in.valletor.torrent.implemented;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import in.valletor.torrent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The update check, download and install of UpdateManager, as the main screen (AppUtils.checkForUpdate, then
 * checkForUpdateAgain) and Settings3's check-updates row (checkForUpdate(false)) start it. The version info is the
 * remote-config value app_update; its download link points at a server on 127.0.0.1. The served files are APKs made by
 * aapt from a manifest with package in.example.torrent and versionCode 265 or 264.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    /**
     * Hex string handed to new Signature: the same Signature object supplies both the app's
     * signing certificate and the SHA-256 digest in manual_update_sign, so the two always agree.
     */
    private static final String SIGNATURE = "30820122300d06092a864886f70d0101";

    private HttpServer server;
    /**
     * Counts hits on /update.apk, so tests can tell a download (1) from none (0).
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Resource under /updates/ that the handler serves; it is read on each request, so a test can
     * change it after setUp, before the check starts.
     */
    private String servedFile = "update-265.apk";
    /**
     * When true, the handler passes 0 to sendResponseHeaders, which makes HttpServer use chunked
     * encoding with no Content-Length header.
     */
    private boolean chunked;
    /**
     * Created in setUp but started and resumed by each test, after its check is wired up.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        // A new process starts without the last run's update state and FileProvider paths (each test has its own
        // external cache directory).
        UpdateManager.apkPath = null;
        AppUtils.debugMode = false;
        // Reads the private static sCache by reflection; if the field is renamed, getDeclaredField
        // throws NoSuchFieldException and every test fails here.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        // Port 0 lets the system pick a free port; offer reads it back through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/update.apk", exchange -> {
            requests.incrementAndGet();
            byte[] body;
            // A missing resource name makes getResourceAsStream return null, so readAllBytes fails
            // inside the handler.
            try (InputStream in = getClass().getResourceAsStream("/updates/" + servedFile)) {
                body = in.readAllBytes();
            }
            // Sends the real byte length, or 0 to switch to chunked transfer when chunked is set.
            exchange.sendResponseHeaders(200, chunked ? 0 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();

        controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        // The theme must be set before create: AppCompat views and the dialogs checked later need
        // AppCompat theme attributes.
        activity.setTheme(R.style.Theme_Material3_DayNight_NoActionBar);
        controller.create();
        // The app is signed with SIGNATURE, and the remote list of manual-update signers holds its digest.
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        Signature signature = new Signature(SIGNATURE);
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(new Signature[] {signature});
        // The same certificate is the current signer and the only past signer.
        shadowOf(info.signingInfo).setPastSigningCertificates(new Signature[] {signature});
        // Lets canRequestPackageInstalls report true.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        // The inner "sigs" and "manual_update_sign" values are JSON arrays written as strings,
        // hence the escaped quotes; the signer list holds the digest of the certificate set above.
        setRemote("app_signatures_security", "{\"V8 B227\":[{\"validate_sigs\":true,\"sigs\":\"[]\",\"manual_update_sign\":\"[\\\""
                + AppSignatureValidator.sha256Hex(signature.toByteArray()) + "\\\"]\"}]}");
        // Lists 264 as a stable version code, the same code offer places in
        // allowed_on_version_codes.
        setRemote("updateVersionCodesType", "{\"Stable_Version_Codes\":\"[264]\"}");
    }

    @After
    public void tearDown() {
        // Stops at once without waiting for open exchanges.
        server.stop(0);
        controller.destroy();
    }

    /** The app_update parameter: own-server updates allowed for this version (264), the latest version given. */
    private void offer(int latestVersionCode) throws Exception {
        // With 265 the offered version is above 264, and the app downloads it; with 264 it is
        // equal, and the app reports it is up to date.
        setRemote("app_update", "{\"allow_check_update_ownServer\":true,\"allowed_on_version_codes\":\"[264]\","
                + "\"blocked_android_versions_sdk_int\":\"[]\",\"max_android_api\":33,\"latest_version_code\":" + latestVersionCode
                + ",\"rewrite_downloaded_update_file_in_days\":3,\"update_download_link\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/update.apk\"}");
    }

    /** A fetched remote-config value: the stand-in has no server to fetch from, so the test puts it in its values. */
    @SuppressWarnings("unchecked")
    private static void setRemote(String key, String value) throws Exception {
        // Writes into the map of the getInstance singleton, so the app code must read the same
        // instance for the value to take effect.
        Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        defaults.setAccessible(true);
        ((Map<String, String>) defaults.get(FirebaseRemoteConfig.getInstance())).put(key, value);
    }

    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with 20 ms sleeps give about 10 s before giving up.
        return await(condition, 500);
    }

    private static boolean await(BooleanSupplier condition, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // Runs posted main-thread work before each check; after the given rounds it returns
            // false, so assertFalse can prove that something never happened.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Settings3's row: an UpdateManager built in onCreate, checkForUpdate(false) on a click; completeUpdate on 100. */
    private UpdateManager settingsRow(AtomicInteger downloaded) throws InterruptedException {
        // One-element array so the callback can reach the manager, which is not yet assigned when
        // the lambda is built.
        UpdateManager[] manager = new UpdateManager[1];
        manager[0] = new UpdateManager(activity, (success, progress, isManual) -> {
            // Only a successful callback at 100 counts as a finished download and starts the
            // install check.
            if (success && progress == 100) {
                downloaded.incrementAndGet();
                manager[0].startInstallCheck();
            }
        });
        controller.start().resume();
        // checkForUpdate runs only once apkPath is set after resume; this wait enforces that
        // order.
        assertTrue(await(() -> UpdateManager.apkPath != null));
        manager[0].checkForUpdate(false);
        return manager[0];
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        offer(265);
        AppUtils updateHelper = new AppUtils(activity);
        updateHelper.checkForUpdate(activity);
        controller.start().resume();
        assertTrue(await(() -> UpdateManager.apkPath != null));
        // The second call runs after resume, once apkPath exists, like the main screen does.
        updateHelper.checkForUpdateAgain();

        // peek leaves the intent queued; the next line consumes it.
        assertTrue(await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        Intent install = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The installer gets a content URI from a FileProvider authority, not a file path.
        assertEquals("in.example.torrent.provider", install.getData().getAuthority());
        // Exactly one request: the file was fetched once and not again.
        assertEquals(1, requests.get());
        File apk = new File(activity.getExternalCacheDir(), "Update/TorrentPro Update.apk");
        // Parses the saved file: 265 shows it is the served update-265.apk.
        assertEquals(265, activity.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0).versionCode);
    }

    @Test
    public void equalVersionIsNotOffered() throws Exception {
        offer(264);
        AtomicInteger downloaded = new AtomicInteger();
        settingsRow(downloaded);

        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
        assertEquals(Remote_Configs.getUptodateTitle(), title.getText().toString());
        // Gives any download thread time to start before asserting that no request was made.
        Thread.sleep(200);
        assertEquals(0, requests.get());
        assertEquals(0, downloaded.get());
    }

    @Test
    public void downloadedFileFailingTheVersionCheckIsRefused() throws Exception {
        offer(265);
        // The config offers 265 but the file says 264, so the downloaded file does not pass the
        // version check.
        servedFile = "update-264.apk";
        AtomicInteger downloaded = new AtomicInteger();
        settingsRow(downloaded);

        // The download itself succeeds, so any refusal comes from the install check.
        assertTrue(await(() -> downloaded.get() == 1));
        // The install check runs on its own thread: give it the time a valid file takes to reach the installer.
        assertFalse(await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null, 100));
        // The refusal shows no dialog either.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void downloadSentWithoutALengthIsHandedToTheInstaller() throws Exception {
        offer(265);
        chunked = true;
        AtomicInteger downloaded = new AtomicInteger();
        settingsRow(downloaded);

        assertTrue(await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // The chunked download still reaches 100 exactly once.
        assertEquals(1, downloaded.get());
    }

    @Test
    public void updateDownloadedTwoDaysAgoIsInstalledWithoutDownloadingAgain() throws Exception {
        offer(265);
        // The same path the download writes to, filled in before the check so the app finds it
        // already there.
        File apk = new File(activity.getExternalCacheDir(), "Update/TorrentPro Update.apk");
        apk.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/updates/update-265.apk")) {
            Files.copy(in, apk.toPath());
        }
        // Younger than the 3 days after which the remote config has a downloaded update fetched again.
        assertTrue(apk.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)));
        settingsRow(new AtomicInteger());

        assertTrue(await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // The stored file was used: no request reached the server.
        assertEquals(0, requests.get());
    }
}
