/*
 * Bindable holder for three values the user can edit: the name and two boolean flags. Each setter
 * stores the value and then notifies its own BR id, whether or not the value changed.
 */
package in.valletor.torrent.ui.detailtorrent;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import in.valletor.torrent.BR;

/**
 * The parts of a torrent the info page lets the user change; the view model applies each change
 * to the engine.
 */
public class TorrentDetailsMutableParams extends BaseObservable {
    private String name;
    /**
     * Both flags start false, and the name starts null, until their setters are called.
     */
    private boolean sequentialDownload;
    private boolean firstLastPiecePriority;

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Only stores the value and notifies bindings; nothing here passes it on.
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public boolean isSequentialDownload() {
        return sequentialDownload;
    }

    public void setSequentialDownload(boolean sequentialDownload) {
        this.sequentialDownload = sequentialDownload;
        notifyPropertyChanged(BR.sequentialDownload);
    }

    @Bindable
    public boolean isFirstLastPiecePriority() {
        return firstLastPiecePriority;
    }

    public void setFirstLastPiecePriority(boolean firstLastPiecePriority) {
        this.firstLastPiecePriority = firstLastPiecePriority;
        notifyPropertyChanged(BR.firstLastPiecePriority);
    }
}
