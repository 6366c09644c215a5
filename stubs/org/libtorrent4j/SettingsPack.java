// Stand-in for libtorrent4j's SettingsPack (its natives aren't served): named boolean session settings
// ("enable_lsd", "enable_upnp", "enable_natpmp"), kept but acted on by nothing (there is no network).
package org.libtorrent4j;

import java.util.HashMap;
import java.util.Map;

public final class SettingsPack {
    private final Map<String, Boolean> booleans = new HashMap<>();

    public SettingsPack setBoolean(String name, boolean value) {
        booleans.put(name, value);
        return this;
    }
}
