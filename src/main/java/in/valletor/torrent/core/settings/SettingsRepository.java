package in.valletor.torrent.core.settings;

import io.reactivex.Flowable;

/**
 * The app's stored settings that the engine, the service and the permission requests read.
 */
public interface SettingsRepository {
    /** Emits the key of each setting that changes. */
    Flowable<String> observeSettingsChanged();

    boolean askNotificationPermission();

    void askNotificationPermission(boolean val);

    boolean enableLsd();

    void enableLsd(boolean val);

    boolean enableUpnp();

    void enableUpnp(boolean val);

    boolean enableNatPmp();

    void enableNatPmp(boolean val);

    /** The session settings as stored here. */
    SessionSettings readSessionSettings();

    /** Whether the setting under this key is one of the session's. */
    boolean isSessionSetting(String key);

    boolean showTorrentsInNotification();

    boolean keepCpuAwake();

    /** "Shut down when downloads complete" (Settings3). */
    boolean shutdownDownloadsComplete();

    void setAnonymousMode(boolean val);
}
