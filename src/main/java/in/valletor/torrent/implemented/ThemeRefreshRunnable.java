/*
 * Runnable that, when run, calls AppPrefs.logBuildInfo with the Context stored at construction, so
 * the call can be posted for later.
 */
package in.valletor.torrent.implemented;

import android.content.Context;

public final class ThemeRefreshRunnable implements Runnable {

    public final Context context;

    public ThemeRefreshRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AppPrefs.logBuildInfo(context);
    }
}
