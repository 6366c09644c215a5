// Stand-in for libtorrent4j's SettingsPack (its natives aren't served): named boolean session settings
// ("enable_lsd", "enable_upnp", "enable_natpmp", "anonymous_mode", DHT), integer settings by their settings_pack number and the
// connection limit, kept but acted on by nothing (there is no network).
package org.libtorrent4j;

import java.util.HashMap;
import java.util.Map;

public final class SettingsPack {
    private final Map<String, Boolean> booleans = new HashMap<>();
    private final Map<Integer, Integer> integers = new HashMap<>();
    private int connectionsLimit;

    public SettingsPack setBoolean(String name, boolean value) {
        booleans.put(name, value);
        return this;
    }

    public void setEnableDht(boolean value) {
        booleans.put("enable_dht", value);
    }

    public SettingsPack setInteger(int name, int value) {
        integers.put(name, value);
        return this;
    }

    public SettingsPack connectionsLimit(int value) {
        connectionsLimit = value;
        return this;
    }
}
