package in.valletor.torrent.ui.addlink;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.format.AppHelper;

/** The add-link dialog's field (two-way bound) and whether the clipboard offers text for it. */
public class AddLinkViewModel extends ViewModel {
    public final ObservableField<String> link = new ObservableField<>("");
    public final ObservableBoolean showClipboardButton = new ObservableBoolean();

    /**
     * The link to open: a bare info hash becomes a magnet link; null when the link is neither a
     * magnet link nor an http(s) URL.
     */
    static String normalize(String s) {
        s = s.trim();
        if (AppHelper.isHash(s))
            return AppHelper.makeHashUrl(s);
        if (s.regionMatches(true, 0, "magnet:?", 0, 8)) {
            try {
                org.libtorrent4j.AddTorrentParams.parseMagnetUri(s);
                return s;
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        if (AppHelper.isValidUrl(s) && (s.regionMatches(true, 0, "http://", 0, 7) || s.regionMatches(true, 0, "https://", 0, 8)))
            return s;
        return null;
    }
}
