package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Environment;

/**
 * What the device offers right now: the active network's capabilities, and whether the shared
 * storage that holds the saved session can be read.
 */
public class NetworkCapsProvider {
    private static NetworkCapsProvider instance;

    private final Context context;

    private NetworkCapsProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NetworkCapsProvider getInstance(Context context) {
        if (instance == null)
            instance = new NetworkCapsProvider(context);
        return instance;
    }

    /** The active network's capabilities, or null when there is no active network. */
    public NetworkCapabilities getCapabilities() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        return network == null ? null : manager.getNetworkCapabilities(network);
    }

    /** True when shared storage is mounted, readable or read-only. */
    public boolean isEnabled() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }
}
