package in.valletor.torrent;

import java.lang.reflect.Field;

import app.feed.torrent.IdGenerator;
import engine.AppDatabase2;
import engine.TorrentManager;
import in.valletor.torrent.core.storage.AppDatabase;
import in.valletor.torrent.implemented.AppStartHelper;

/**
 * Each Robolectric test gets a new Application, but the app's singletons (engine, info provider,
 * database, repositories) live in static fields: this drops them, as a new process would.
 */
public final class FreshApp {
    private FreshApp() {
    }

    public static void resetSingletons() throws ReflectiveOperationException {
        for (Object[] field : new Object[][]{{TorrentManager.class, "instance"}, {AppDatabase2.class, "instance"},
                {AppDatabase.class, "INSTANCE"}, {IdGenerator.class, "feedStorage"}, {IdGenerator.class, "dataRepository"}}) {
            Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Waits for the start-up tasks that each new Application starts (AppStartHelper.runStartupTasks) to end. */
    public static void awaitStartupTasks() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet())
            for (StackTraceElement frame : thread.getStackTrace())
                if (frame.getClassName().startsWith(AppStartHelper.class.getName())) {
                    thread.join();
                    break;
                }
    }
}
