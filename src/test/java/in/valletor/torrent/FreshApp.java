package in.valletor.torrent;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.feed.torrent.RepositoryProvider;
import engine.TorrentInfoProvider;
import engine.TorrentManager;
import in.valletor.torrent.core.storage.AppDatabase;
import in.valletor.torrent.implemented.AppStartHelper;
import in.valletor.torrent.implemented.AppUtils;
import in.valletor.torrent.ui.main.MainActivity;

/**
 * Each Robolectric test gets a new Application, but the app's singletons (engine, info provider,
 * database, repositories) live in static fields: this drops them, as a new process would.
 */
public final class FreshApp {
    private FreshApp() {
    }

    public static void resetSingletons() throws ReflectiveOperationException {
        for (Object[] field : new Object[][]{{TorrentManager.class, "instance"}, {TorrentInfoProvider.class, "instance"},
                {AppDatabase.class, "INSTANCE"}, {RepositoryProvider.class, "torrentRepository"}, {RepositoryProvider.class, "settingsRepository"}}) {
            Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * Starts the app's main screen as a new process would: fresh singletons, the forced shutdown kept off (it
     * ends the process, TorrentService.killProcess) and notifications allowed.
     */
    public static MainActivity startMainActivity() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        resetSingletons();
        AppUtils.getPrefs(app).edit().putBoolean("force_shutdown_on_exit", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Waits for the start-up tasks that each new Application starts (AppStartHelper.runStartupTasks) to end. */
    public static void awaitStartupTasks() throws InterruptedException {
        // A thread just started may not run yet, and shows no frame: the task counts the app's opens once it runs.
        for (int i = 0; i < 2000 && AppUtils.getPrefs(RuntimeEnvironment.getApplication()).getLong("Opened_count", 0L) == 0; i++)
            Thread.sleep(10);
        for (Thread thread : Thread.getAllStackTraces().keySet())
            for (StackTraceElement frame : thread.getStackTrace())
                if (frame.getClassName().startsWith(AppStartHelper.class.getName())) {
                    thread.join();
                    break;
                }
    }
}
