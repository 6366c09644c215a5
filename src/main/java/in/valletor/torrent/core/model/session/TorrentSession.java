package in.valletor.torrent.core.model.session;

import in.valletor.torrent.core.settings.SessionSettings;
import in.valletor.torrent.core.settings.SettingsRepository;

import org.libtorrent4j.SessionManager;
import org.libtorrent4j.SettingsPack;

/**
 * The libtorrent session with the app's session settings applied to it.
 */
public class TorrentSession extends SessionManager {
    private final SettingsRepository settingsRepository;
    private SessionSettings settings = new SessionSettings();

    public TorrentSession(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    public synchronized SessionSettings getSettings() {
        return new SessionSettings(settings);
    }

    /** Applies the settings to the session; with save, also stores them as the app's settings. */
    public synchronized void setSettings(SessionSettings settings, boolean save) {
        this.settings = new SessionSettings(settings);
        applySettings(new SettingsPack()
                .setBoolean("enable_lsd", settings.lsdEnabled)
                .setBoolean("enable_upnp", settings.upnpEnabled)
                .setBoolean("enable_natpmp", settings.natPmpEnabled));
        if (save) {
            settingsRepository.enableLsd(settings.lsdEnabled);
            settingsRepository.enableUpnp(settings.upnpEnabled);
            settingsRepository.enableNatPmp(settings.natPmpEnabled);
        }
    }
}
