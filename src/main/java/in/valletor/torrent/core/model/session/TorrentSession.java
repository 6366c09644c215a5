package in.valletor.torrent.core.model.session;

import in.valletor.torrent.core.settings.SessionSettings;
import in.valletor.torrent.core.settings.SettingsRepository;

import java.io.File;

import org.libtorrent4j.AddTorrentParams;
import org.libtorrent4j.SessionManager;
import org.libtorrent4j.SettingsPack;
import org.libtorrent4j.TorrentHandle;
import org.libtorrent4j.TorrentInfo;
import org.libtorrent4j.swig.settings_pack;

/**
 * The libtorrent session with the app's session settings applied to it. What it does goes to the
 * SessionLog.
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
        SettingsPack pack = new SettingsPack()
                .setBoolean("enable_lsd", settings.lsdEnabled)
                .setBoolean("enable_upnp", settings.upnpEnabled)
                .setBoolean("enable_natpmp", settings.natPmpEnabled)
                .setBoolean("anonymous_mode", settings.anonymousMode)
                .setInteger(settings_pack.int_types.out_enc_policy.swigValue(), settings.encryptMode)
                .setInteger(settings_pack.int_types.in_enc_policy.swigValue(), settings.encryptMode)
                .setInteger(settings_pack.int_types.max_web_seed_connections.swigValue(), settings.maxWebSeedConnections)
                .connectionsLimit(settings.connectionsLimit);
        pack.setEnableDht(settings.dhtEnabled);
        applySettings(pack);
        SessionLog log = SessionLog.getInstance();
        log.log(SessionLog.Type.SESSION, "Local service discovery " + (settings.lsdEnabled ? "on" : "off"));
        log.log(SessionLog.Type.PORTMAP, "UPnP " + (settings.upnpEnabled ? "on" : "off"));
        log.log(SessionLog.Type.PORTMAP, "NAT-PMP " + (settings.natPmpEnabled ? "on" : "off"));
        if (save) {
            settingsRepository.enableLsd(settings.lsdEnabled);
            settingsRepository.enableUpnp(settings.upnpEnabled);
            settingsRepository.enableNatPmp(settings.natPmpEnabled);
        }
    }

    @Override
    public void start() {
        super.start();
        SessionLog.getInstance().log(SessionLog.Type.SESSION, "Session started");
    }

    @Override
    public void stop() {
        super.stop();
        SessionLog.getInstance().log(SessionLog.Type.SESSION, "Session stopped");
    }

    @Override
    public void download(TorrentInfo ti, File saveDir) {
        super.download(ti, saveDir);
        SessionLog.getInstance().log(SessionLog.Type.TORRENT, "Added " + ti.name() + " (" + ti.infoHash().toHex() + ")");
    }

    @Override
    public void download(AddTorrentParams params) {
        super.download(params);
        SessionLog.getInstance().log(SessionLog.Type.TORRENT, "Added " + params.getName() + " (" + params.getInfoHash().toHex() + ")");
    }

    @Override
    public void download(String magnetUri, File saveDir) {
        super.download(magnetUri, saveDir);
        SessionLog.getInstance().log(SessionLog.Type.TORRENT, "Added magnet " + magnetUri);
    }

    @Override
    public void remove(TorrentHandle handle) {
        super.remove(handle);
        SessionLog.getInstance().log(SessionLog.Type.TORRENT, "Removed " + handle.infoHash().toHex());
    }
}
