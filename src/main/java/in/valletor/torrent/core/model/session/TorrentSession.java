package in.valletor.torrent.core.model.session;

import in.valletor.torrent.core.settings.SessionSettings;
import in.valletor.torrent.core.settings.SettingsRepository;

import java.util.List;

import org.libtorrent4j.AddTorrentParams;
import org.libtorrent4j.ErrorCode;
import org.libtorrent4j.SessionHandle;
import org.libtorrent4j.SessionManager;
import org.libtorrent4j.SettingsPack;
import org.libtorrent4j.TorrentHandle;
import org.libtorrent4j.Vectors;
import org.libtorrent4j.swig.error_code;
import org.libtorrent4j.swig.libtorrent;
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

    /**
     * Applies the settings to the session; with save, also stores its discovery and port-mapping flags as the
     * app's settings (the others are stored by the settings screen under their own keys).
     */
    public synchronized void setSettings(SessionSettings settings, boolean save) {
        this.settings = new SessionSettings(settings);
        SettingsPack pack = new SettingsPack()
                .setBoolean(settings_pack.bool_types.enable_lsd.swigValue(), settings.lsdEnabled)
                .setBoolean(settings_pack.bool_types.enable_upnp.swigValue(), settings.upnpEnabled)
                .setBoolean(settings_pack.bool_types.enable_natpmp.swigValue(), settings.natPmpEnabled)
                .setBoolean(settings_pack.bool_types.anonymous_mode.swigValue(), settings.anonymousMode)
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

    /**
     * Adds the torrent at once (libtorrent's add_torrent; download() would add it later) and gives its
     * handle. Throws IllegalArgumentException when libtorrent refuses it.
     */
    public TorrentHandle addTorrent(AddTorrentParams params) {
        ErrorCode ec = new ErrorCode(new error_code());
        TorrentHandle handle = new SessionHandle(swig()).addTorrent(params, ec);
        if (ec.isError())
            throw new IllegalArgumentException(ec.getMessage());
        SessionLog.getInstance().log(SessionLog.Type.TORRENT, "Added " + handle.getName() + " (" + handle.infoHash().toHex() + ")");
        return handle;
    }

    /** The torrents in the running session. */
    public List<TorrentHandle> torrents() {
        return new SessionHandle(swig()).torrents();
    }

    /**
     * libtorrent's read_resume_data: the params a torrent's resume data holds. Throws
     * IllegalArgumentException when the data is no resume data.
     */
    public static AddTorrentParams readResumeData(byte[] data) {
        error_code ec = new error_code();
        AddTorrentParams params = new AddTorrentParams(libtorrent.read_resume_data_ex(Vectors.bytes2byte_vector(data), ec));
        if (ec.value() != 0)
            throw new IllegalArgumentException(ec.message());
        return params;
    }

    @Override
    public void remove(TorrentHandle handle) {
        super.remove(handle);
        SessionLog.getInstance().log(SessionLog.Type.TORRENT, "Removed " + handle.infoHash().toHex());
    }
}
