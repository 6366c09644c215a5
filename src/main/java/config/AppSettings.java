package config;

import android.content.Context;
import android.content.SharedPreferences;

import in.valletor.torrent.implemented.AppUtils;

/**
 * The streaming server's host name and port, kept in the app's preferences; Settings3_Adv edits
 * them and AppStartHelper.randomizePort draws a new port.
 */
public class AppSettings {
    public static final String KEY_NAME = "streaming_hostname";
    public static final String KEY_PORT = "streaming_port";
    public static final String DEFAULT_NAME = "127.0.0.1";
    public static final int DEFAULT_PORT = 8800;

    private final SharedPreferences prefs;

    public AppSettings(Context context) {
        prefs = AppUtils.getPrefs(context);
    }

    public String getName() {
        return prefs.getString(KEY_NAME, DEFAULT_NAME);
    }

    public void setName(String name) {
        prefs.edit().putString(KEY_NAME, name).apply();
    }

    public int getPort() {
        return prefs.getInt(KEY_PORT, DEFAULT_PORT);
    }

    public void setPort(int port) {
        prefs.edit().putInt(KEY_PORT, port).apply();
    }
}
