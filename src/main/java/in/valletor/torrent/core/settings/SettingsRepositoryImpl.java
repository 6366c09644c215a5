/*
 * Backs SettingsRepository with a private SharedPreferences file whose keys come from string
 * resources. Booleans go through get and put with a per-setting default, numbers kept as text go
 * through getInt, and readSessionSettings assembles a SessionSettings from these stored values.
 * observeSettingsChanged turns the change listener into a Flowable of changed keys, and
 * isSessionSetting tells callers whether such a key affects the session.
 */
package in.valletor.torrent.core.settings;

import android.content.Context;
import android.content.SharedPreferences;

import in.valletor.torrent.R;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposables;

/**
 * Settings kept in the app's default SharedPreferences file (the one AppUtils.getPrefs opens).
 */
public class SettingsRepositoryImpl implements SettingsRepository {
    private final Context appContext;
    private final SharedPreferences pref;

    public SettingsRepositoryImpl(Context context) {
        // Keeps the application context, so this object can live as long as the process without
        // holding on to an Activity.
        appContext = context.getApplicationContext();
        // Package name plus "_preferences" is the file Android's default preferences use, so
        // values written by preference screens are read here.
        pref = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public Flowable<String> observeSettingsChanged() {
        // Each subscriber registers its own listener; BUFFER keeps every key if the subscriber
        // falls behind.
        return Flowable.create(emitter -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener = (sharedPreferences, key) -> {
                // Null keys are skipped, so subscribers see only real keys.
                if (!emitter.isCancelled() && key != null)
                    emitter.onNext(key);
            };
            pref.registerOnSharedPreferenceChangeListener(listener);
            // The disposable holds a strong reference to the listener, keeping it reachable while
            // subscribed, and unregisters it when the subscriber cancels.
            emitter.setDisposable(Disposables.fromAction(() -> pref.unregisterOnSharedPreferenceChangeListener(listener)));
        }, BackpressureStrategy.BUFFER);
    }

    private boolean get(int keyRes, boolean defValue) {
        // Resolves the resource id to its key string on every call.
        return pref.getBoolean(appContext.getString(keyRes), defValue);
    }

    private void put(int keyRes, boolean val) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already sees the new value.
        pref.edit().putBoolean(appContext.getString(keyRes), val).apply();
    }

    @Override
    public boolean askNotificationPermission() {
        // Defaults to true, so the permission is asked for until this is turned off.
        return get(R.string.pref_key_ask_notification_permission, true);
    }

    @Override
    public void askNotificationPermission(boolean val) {
        put(R.string.pref_key_ask_notification_permission, val);
    }

    @Override
    public boolean enableLsd() {
        // Defaults to true, the same as SessionSettings' default for lsdEnabled.
        return get(R.string.pref_key_enable_lsd, true);
    }

    @Override
    public void enableLsd(boolean val) {
        put(R.string.pref_key_enable_lsd, val);
    }

    @Override
    public boolean enableUpnp() {
        // Defaults to true, the same as SessionSettings' default for upnpEnabled.
        return get(R.string.pref_key_enable_upnp, true);
    }

    @Override
    public void enableUpnp(boolean val) {
        put(R.string.pref_key_enable_upnp, val);
    }

    @Override
    public boolean enableNatPmp() {
        // Defaults to true, the same as SessionSettings' default for natPmpEnabled.
        return get(R.string.pref_key_enable_natpmp, true);
    }

    @Override
    public void enableNatPmp(boolean val) {
        put(R.string.pref_key_enable_natpmp, val);
    }

    /** A number kept as text (list and text preferences store strings); the default when unset or not a number. */
    private int getInt(int keyRes, int defValue) {
        try {
            // An unset key parses String.valueOf of the default; a stored " 50 " gives 50 after
            // trim, while "abc" falls to the catch and gives the default.
            return Integer.parseInt(pref.getString(appContext.getString(keyRes), String.valueOf(defValue)).trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public SessionSettings readSessionSettings() {
        SessionSettings s = new SessionSettings();
        // The three discovery flags go through their public getters so each default lives in one
        // place.
        s.lsdEnabled = enableLsd();
        s.upnpEnabled = enableUpnp();
        s.natPmpEnabled = enableNatPmp();
        // Each fallback is the value a fresh SessionSettings already holds, so an unset key keeps
        // the built-in default.
        s.dhtEnabled = get(R.string.pref_key_enable_dht, s.dhtEnabled);
        // Stored as text; for example "0" gives ENCRYPT_MODE_FORCED and "2" ENCRYPT_MODE_DISABLED.
        s.encryptMode = getInt(R.string.pref_key_enc_mode, s.encryptMode);
        s.connectionsLimit = getInt(R.string.pref_key_max_connections, s.connectionsLimit);
        s.maxWebSeedConnections = getInt(R.string.pref_key_max_web_seed_connections, s.maxWebSeedConnections);
        s.anonymousMode = get(R.string.pref_key_anonymous_mode, s.anonymousMode);
        return s;
    }

    @Override
    public boolean isSessionSetting(String key) {
        // Lists the same eight keys readSessionSettings reads; a session key added there must be
        // added here too, or this returns false for it.
        for (int keyRes : new int[]{R.string.pref_key_enable_lsd, R.string.pref_key_enable_upnp, R.string.pref_key_enable_natpmp,
                R.string.pref_key_enable_dht, R.string.pref_key_enc_mode, R.string.pref_key_max_connections,
                R.string.pref_key_max_web_seed_connections, R.string.pref_key_anonymous_mode})
            if (appContext.getString(keyRes).equals(key))
                return true;
        return false;
    }

    @Override
    public boolean showTorrentsInNotification() {
        return get(R.string.pref_key_show_torrents_in_notification, true);
    }

    @Override
    public boolean keepCpuAwake() {
        // Defaults to false, so the CPU may sleep unless the user opts in.
        return get(R.string.pref_key_keep_cpu_awake, false);
    }

    @Override
    public boolean shutdownDownloadsComplete() {
        // Defaults to false when the key was never written.
        return get(R.string.pref_key_shutdown_downloads_complete, false);
    }

    @Override
    public void setAnonymousMode(boolean val) {
        // Writes the key readSessionSettings reads for anonymousMode, so the next read picks it
        // up.
        put(R.string.pref_key_anonymous_mode, val);
    }
}
