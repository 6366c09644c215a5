// Stand-in for libtorrent4j's SettingsPack (its natives aren't served): boolean and integer session
// settings by their settings_pack number, DHT and the connection limit, kept but acted on by nothing
// (there is no network).
package org.libtorrent4j;

import java.util.HashMap;
import java.util.Map;

public final class SettingsPack {
    private final Map<Integer, Boolean> booleans = new HashMap<>();
    private final Map<Integer, Integer> integers = new HashMap<>();
    private boolean enableDht;
    private int connectionsLimit;

    public SettingsPack setBoolean(int name, boolean value) {
        booleans.put(name, value);
        return this;
    }

    public void setEnableDht(boolean value) {
        enableDht = value;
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
