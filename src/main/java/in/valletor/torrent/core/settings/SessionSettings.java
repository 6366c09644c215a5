package in.valletor.torrent.core.settings;

/**
 * The session's network settings: local peer discovery, the two port-mapping protocols, DHT, encryption
 * of peer connections, the connection limits and anonymous mode.
 */
public class SessionSettings {
    /** Encryption modes, as libtorrent's enc_policy numbers them. */
    public static final int ENCRYPT_MODE_FORCED = 0;
    public static final int ENCRYPT_MODE_ENABLED = 1;
    public static final int ENCRYPT_MODE_DISABLED = 2;

    public boolean lsdEnabled = true;
    public boolean upnpEnabled = true;
    public boolean natPmpEnabled = true;
    public boolean dhtEnabled = true;
    public int encryptMode = ENCRYPT_MODE_ENABLED;
    public int connectionsLimit = 200;
    public int maxWebSeedConnections = 3;
    public boolean anonymousMode = false;

    public SessionSettings() {
    }

    public SessionSettings(SessionSettings other) {
        lsdEnabled = other.lsdEnabled;
        upnpEnabled = other.upnpEnabled;
        natPmpEnabled = other.natPmpEnabled;
        dhtEnabled = other.dhtEnabled;
        encryptMode = other.encryptMode;
        connectionsLimit = other.connectionsLimit;
        maxWebSeedConnections = other.maxWebSeedConnections;
        anonymousMode = other.anonymousMode;
    }
}
