package app.detail.files;

import android.util.Log;

import app.dynamicmodule.ModuleListener;

/**
 * The one listener the detail screen hands its player-module installer: it logs each step of the
 * module's download and install.
 */
public class SettingsProvider implements ModuleListener {
    private static final String TAG = "dynamic_module_util";
    private static final SettingsProvider INSTANCE = new SettingsProvider();

    public static SettingsProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public void onDownloading(String moduleName) {
        Log.d(TAG, "Downloading " + moduleName);
    }

    @Override
    public void onDownloaded(String moduleName) {
        Log.d(TAG, "Downloaded " + moduleName);
    }

    @Override
    public void onInstalled(String moduleName) {
        Log.d(TAG, "Installed " + moduleName);
    }

    @Override
    public void onFailed(String moduleName, String error) {
        Log.d(TAG, "Failed " + moduleName + ": " + error);
    }
}
