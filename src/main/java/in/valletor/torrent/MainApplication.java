package in.valletor.torrent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.valletor.torrent.implemented.AppStartHelper;
import in.valletor.torrent.ui.errorreport.ErrorReportActivity;

import ads.AdManager;
import ads.ConsentManager;

/**
 * The app's Application: holds the application context and the activity in front for the static
 * helpers, runs the start-up work and hands an uncaught error to ErrorReportActivity, then to the
 * handler that was there before.
 */
public class MainApplication extends Application implements androidx.work.Configuration.Provider {
    private static Context appContext;
    private static Activity currentActivity;
    /** The app's ad manager and consent manager, read by the screens that show ads. */
    public static AdManager adManagerMain = new AdManager();
    public static ConsentManager consentManager = new ConsentManager();

    public static Context getAppContext() {
        return appContext;
    }

    /** The activity last created, started or resumed; null once it is destroyed. */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before anything else runs: AppPrefs and AppUtils read it in their static initialisers.
        appContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity)
                    currentActivity = null;
            }
        });
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            try {
                startActivity(new Intent(this, ErrorReportActivity.class)
                        .putExtra(ErrorReportActivity.EXTRA_ERROR, error)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } finally {
                if (previous != null)
                    previous.uncaughtException(thread, error);
            }
        });
        AppStartHelper.runStartupTasks(this);
    }

    /** WorkManager (the feed fetch) starts on first use, with the default configuration. */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // The app runs in its default process (named after the package), where WorkManager schedules work
        return new androidx.work.Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
