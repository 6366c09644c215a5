package core;

import android.content.Context;

import config.AppSettings;

/**
 * Hands out the streaming settings (host name and port) that Settings3_Adv and
 * AppStartHelper.randomizePort change.
 */
public final class PortManager {
    private PortManager() {
    }

    public static AppSettings getInstance(Context context) {
        return new AppSettings(context.getApplicationContext());
    }
}
