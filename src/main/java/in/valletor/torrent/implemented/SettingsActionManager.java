package in.valletor.torrent.implemented;

import android.content.Context;

/**
 * Settings3 calls this after a network setting (VPN only, Wi-Fi only) or the battery rules change:
 * NetworkMonitor checks the network rules again and watches for them, and the engine applies each
 * torrent's state again under the new settings.
 */
public final class SettingsActionManager {
    private static final SettingsActionManager INSTANCE = new SettingsActionManager();

    private SettingsActionManager() {
    }

    public static SettingsActionManager getInstance() {
        return INSTANCE;
    }

    public void onSettingsChanged(Context context) {
        NetworkMonitor.getInstance().updateNetworkRequest(context.getApplicationContext());
    }
}
