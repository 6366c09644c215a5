package in.valletor.torrent.core.settings;

/**
 * The session's network settings: local peer discovery and the two port-mapping protocols.
 */
public class SessionSettings {
    public boolean lsdEnabled = true;
    public boolean upnpEnabled = true;
    public boolean natPmpEnabled = true;

    public SessionSettings() {
    }

    public SessionSettings(SessionSettings other) {
        lsdEnabled = other.lsdEnabled;
        upnpEnabled = other.upnpEnabled;
        natPmpEnabled = other.natPmpEnabled;
    }
}
