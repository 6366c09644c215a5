package in.valletor.torrent.ui.settings;

import java.io.Serializable;

/**
 * What PreferenceActivity shows: the simple name of a preference screen in the fragments package
 * and the screen's title. Travels in the intent as the "config" extra.
 */
public class PreferenceActivityConfig implements Serializable {
    private final String fragment;
    private final String title;

    public PreferenceActivityConfig(String fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public String getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
