/*
 * Observable holder for one torrent's detail values, read by data-binding layouts through six
 * @Bindable getters. Each setter stores its argument as given, null included, and then calls
 * notifyPropertyChanged with that property's generated BR id, so only the expressions bound to
 * that one property are evaluated again. No setter compares the old and new values, so setting an
 * equal value still sends a notification.
 */
package in.valletor.torrent.ui.detailtorrent;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import in.valletor.torrent.BR;
import in.valletor.torrent.core.model.data.AdvancedTorrentInfo;
import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.core.model.data.entity.Torrent;
import in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo;

/**
 * What the detail pages show of one torrent: its stored entity, the engine's state and swarm
 * counts, its metadata, the save folder and that folder's free space.
 */
public class TorrentDetailsInfo extends BaseObservable {
    private Torrent torrent;
    private TorrentInfo torrentInfo;
    private TorrentMetaInfo metaInfo;
    private AdvancedTorrentInfo advancedInfo;
    private String dirName;
    /**
     * Stays -1 until setStorageFreeSpace is first called, so a binding that reads it earlier sees
     * -1 rather than 0.
     */
    private long storageFreeSpace = -1;

    @Bindable
    public Torrent getTorrent() {
        return torrent;
    }

    public void setTorrent(Torrent torrent) {
        this.torrent = torrent;
        // Notify after the assignment, because bound expressions call the getter when notified and
        // must see the new value.
        notifyPropertyChanged(BR.torrent);
    }

    @Bindable
    public TorrentInfo getTorrentInfo() {
        return torrentInfo;
    }

    public void setTorrentInfo(TorrentInfo torrentInfo) {
        this.torrentInfo = torrentInfo;
        notifyPropertyChanged(BR.torrentInfo);
    }

    @Bindable
    public TorrentMetaInfo getMetaInfo() {
        return metaInfo;
    }

    public void setMetaInfo(TorrentMetaInfo metaInfo) {
        this.metaInfo = metaInfo;
        notifyPropertyChanged(BR.metaInfo);
    }

    @Bindable
    public AdvancedTorrentInfo getAdvancedInfo() {
        return advancedInfo;
    }

    public void setAdvancedInfo(AdvancedTorrentInfo advancedInfo) {
        this.advancedInfo = advancedInfo;
        notifyPropertyChanged(BR.advancedInfo);
    }

    @Bindable
    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
        notifyPropertyChanged(BR.dirName);
    }

    @Bindable
    public long getStorageFreeSpace() {
        return storageFreeSpace;
    }

    public void setStorageFreeSpace(long storageFreeSpace) {
        this.storageFreeSpace = storageFreeSpace;
        notifyPropertyChanged(BR.storageFreeSpace);
    }
}
