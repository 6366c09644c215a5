package in.valletor.torrent.implemented;

import android.content.Context;

import engine.TorrentManager;

/**
 * Settings3 calls this after a network setting (VPN only, Wi-Fi only) changes: the engine applies
 * each torrent's state again under the new setting.
 */
public final class SettingsActionManager {
    private static final SettingsActionManager INSTANCE = new SettingsActionManager();

    private SettingsActionManager() {
    }

    public static SettingsActionManager getInstance() {
        return INSTANCE;
    }

    public void onSettingsChanged(Context context) {
        TorrentManager.getInstance(context.getApplicationContext()).rescheduleTorrents();
    }
}
