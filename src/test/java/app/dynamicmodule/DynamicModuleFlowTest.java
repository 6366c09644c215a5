/*
 * Robolectric tests that drive the player module's installer, deferred uninstaller and background
 * download worker and check what each reports when feature delivery cannot reach a store.
 * Asynchronous results are waited for by running the main looper before asserting.
 */
package app.dynamicmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import in.valletor.torrent.implemented.dynamic_moudle.DynamicModuleBackgroundDownload;

/**
 * The player module's flows as an app without the Play Store sees them: Play feature delivery
 * reports no installed modules and fails every request with PLAY_STORE_NOT_FOUND.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicModuleFlowTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs the main looper 20 times with a 20 ms sleep between, about 400 ms in all, so callbacks
     * posted from background threads reach the main thread before the assertions.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void installRequestWithoutStoreReportsNothingAndInstallsNothing() throws Exception {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        List<String> events = new ArrayList<>();
        // Each callback is recorded as text, so the empty-list check below catches any of them.
        PlayerModuleInstaller installer = new PlayerModuleInstaller(controller.get(), new ModuleListener() {
            public void onDownloading(String moduleName) { events.add("downloading"); }
            public void onDownloaded(String moduleName) { events.add("downloaded"); }
            public void onInstalled(String moduleName) { events.add("installed"); }
            public void onFailed(String moduleName, String error) { events.add("failed " + error); }
        });
        controller.start().resume();

        installer.requestModule("TorrentDynamicPlayer");
        settle();

        // The session query fails and has no failure listener, so no install starts.
        assertTrue(events.isEmpty());
        assertFalse(DynamicModuleChecker.isModuleInstalled(context, "TorrentDynamicPlayer"));
        // The size check gives -1 for the module that is not installed.
        assertEquals(-1, DynamicModuleChecker.getModuleFileSize(context, "TorrentDynamicPlayer"));
        // Not a Play Store install: nothing is offered for background download.
        assertTrue(new DynamicModuleChecker(context).getInstallableModules().isEmpty());
    }

    @Test
    public void uninstallRequestWithoutStoreShowsItsFailure() throws Exception {
        new DeferredModuleManager(context).deferUninstallModule("TorrentDynamicPlayer");
        settle();

        // The failure shows as a toast, and its exact text is checked.
        assertEquals("Deferred uninstallation failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backgroundDownloadFindsNothingToInstallAndSucceeds() {
        // Worker parameters are built by hand: no input, no tags, attempt 0, generation 0, and an
        // executor that runs tasks at once on the calling thread; the other parts stay null as
        // doWork is called directly.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);

        ListenableWorker.Result result = new DynamicModuleBackgroundDownload(context, params).doWork();

        // With nothing to download the worker still reports success, not failure or retry.
        assertEquals(ListenableWorker.Result.success(), result);
    }
}
