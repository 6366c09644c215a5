/*
 * Holds the log screen's switch and filter state as a data-binding observable. Each setter stores
 * its value and then calls notifyPropertyChanged with its own BR id. Bound views and
 * LogViewModel's callback listen for that id: the logging id turns the session log on or off, and
 * any other id re-filters the list.
 */
package in.valletor.torrent.ui.log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import in.valletor.torrent.BR;

/**
 * What the log screen's switch and filter dialog set: whether the session logs, and which parts of
 * the engine are shown.
 */
public class LogMutableParams extends BaseObservable {
    /**
     * False until LogViewModel copies the session log's current state in its constructor.
     */
    private boolean logging;
    /**
     * All filters start true, so every part of the engine is listed until one is switched off.
     */
    private boolean logSessionFilter = true;
    private boolean logDhtFilter = true;
    private boolean logPeerFilter = true;
    private boolean logPortmapFilter = true;
    private boolean logTorrentFilter = true;

    @Bindable
    public boolean isLogging() {
        return logging;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
        // Fires even when the value is unchanged, so setting logging always reaches the session
        // log again.
        notifyPropertyChanged(BR.logging);
    }

    @Bindable
    public boolean isLogSessionFilter() {
        return logSessionFilter;
    }

    public void setLogSessionFilter(boolean logSessionFilter) {
        this.logSessionFilter = logSessionFilter;
        // Like every filter setter, this notifies without comparing values, so each call causes
        // one re-filter of the current entries.
        notifyPropertyChanged(BR.logSessionFilter);
    }

    @Bindable
    public boolean isLogDhtFilter() {
        return logDhtFilter;
    }

    public void setLogDhtFilter(boolean logDhtFilter) {
        this.logDhtFilter = logDhtFilter;
        notifyPropertyChanged(BR.logDhtFilter);
    }

    @Bindable
    public boolean isLogPeerFilter() {
        return logPeerFilter;
    }

    public void setLogPeerFilter(boolean logPeerFilter) {
        this.logPeerFilter = logPeerFilter;
        notifyPropertyChanged(BR.logPeerFilter);
    }

    @Bindable
    public boolean isLogPortmapFilter() {
        return logPortmapFilter;
    }

    public void setLogPortmapFilter(boolean logPortmapFilter) {
        this.logPortmapFilter = logPortmapFilter;
        notifyPropertyChanged(BR.logPortmapFilter);
    }

    @Bindable
    public boolean isLogTorrentFilter() {
        return logTorrentFilter;
    }

    public void setLogTorrentFilter(boolean logTorrentFilter) {
        this.logTorrentFilter = logTorrentFilter;
        notifyPropertyChanged(BR.logTorrentFilter);
    }
}
