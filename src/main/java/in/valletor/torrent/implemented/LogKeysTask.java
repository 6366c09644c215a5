package in.valletor.torrent.implemented;

import android.content.Context;

/**
 * Run by AppUtils.runInBackground on its pool: writes the Crashlytics keys for a resume or pause.
 */
public final class LogKeysTask implements Runnable {
    public final boolean firstOpen;
    public final String key;
    public final String value;
    public final Context context;

    public LogKeysTask(boolean firstOpen, String key, String value, Context context) {
        this.firstOpen = firstOpen;
        this.key = key;
        this.value = value;
        this.context = context;
    }

    @Override
    public final void run() {
        AppUtils.writeCustomKeys(firstOpen, key, value, context);
    }
}
