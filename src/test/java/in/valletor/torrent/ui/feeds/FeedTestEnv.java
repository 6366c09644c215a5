package in.valletor.torrent.ui.feeds;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import app.feed.torrent.RepositoryProvider;
import in.valletor.torrent.core.storage.AppDatabase;

/**
 * Feed tests' set-up: a fresh app database and repositories for the test's application, and
 * WorkManager running its work on the calling thread (as work-testing's helper would).
 */
public final class FeedTestEnv {
    /** Every LiveData that WorkManager handed out for a work id, to check their observers. */
    public static final List<LiveData<WorkInfo>> workInfoLiveData = new ArrayList<>();

    private FeedTestEnv() {
    }

    public static Context setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        reset(AppDatabase.class, "INSTANCE");
        reset(RepositoryProvider.class, "feedRepository");
        reset(RepositoryProvider.class, "feedDao");
        Executor direct = Runnable::run;
        Configuration config = new Configuration.Builder().setExecutor(direct).setTaskExecutor(direct)
                .setDefaultProcessName(context.getPackageName()).build();
        workInfoLiveData.clear();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(direct), true) {
            @Override
            public LiveData<WorkInfo> getWorkInfoByIdLiveData(UUID id) {
                LiveData<WorkInfo> liveData = super.getWorkInfoByIdLiveData(id);
                workInfoLiveData.add(liveData);
                return liveData;
            }
        });
        return context;
    }

    /** Runs what was posted to the main thread (work start, LiveData updates) until none is left. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void reset(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
