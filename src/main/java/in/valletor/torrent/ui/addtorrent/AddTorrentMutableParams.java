/*
 * Holds the add screen's editable options as a data-binding observable. Each setter stores its
 * value and notifies its BR id, so bound views refresh, and two-way bindings write back through
 * the setters. AddTorrentViewModel fills the name after decoding and the folder and free space on
 * each folder choice. It reads every field when it builds AddTorrentParams.
 */
package in.valletor.torrent.ui.addtorrent;

import android.net.Uri;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import in.valletor.torrent.BR;

/** What the user may change on the add screen; the info page binds to it both ways. */
public class AddTorrentMutableParams extends BaseObservable {
    private String name;
    private Uri dirPath;
    /**
     * The path of dirPath, shown on the info page and given to the file manager as its starting
     * folder.
     */
    private String dirName;
    /**
     * -1 means unknown: setDir stores it when no ancestor of the folder exists, and addTorrent
     * skips the space check while it is negative.
     */
    private long storageFreeSpace = -1;
    private boolean sequentialDownload;
    /**
     * On by default; addTorrent passes its negation to AddTorrentParams, so unchecking it adds the
     * torrent paused.
     */
    private boolean startAfterAdd = true;
    /**
     * When true, addTorrent does not compare the selected size with the free space.
     */
    private boolean ignoreFreeSpace;
    private boolean firstLastPiecePriority;
    /**
     * Rewritten by addTorrent on every Apply: true when it refused for lack of space, false
     * otherwise.
     */
    private boolean showNoFreeSpaceErrorText;

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public Uri getDirPath() {
        return dirPath;
    }

    public void setDirPath(Uri dirPath) {
        this.dirPath = dirPath;
        notifyPropertyChanged(BR.dirPath);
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

    @Bindable
    public boolean isSequentialDownload() {
        return sequentialDownload;
    }

    public void setSequentialDownload(boolean sequentialDownload) {
        this.sequentialDownload = sequentialDownload;
        notifyPropertyChanged(BR.sequentialDownload);
    }

    @Bindable
    public boolean isStartAfterAdd() {
        return startAfterAdd;
    }

    public void setStartAfterAdd(boolean startAfterAdd) {
        this.startAfterAdd = startAfterAdd;
        notifyPropertyChanged(BR.startAfterAdd);
    }

    @Bindable
    public boolean isIgnoreFreeSpace() {
        return ignoreFreeSpace;
    }

    public void setIgnoreFreeSpace(boolean ignoreFreeSpace) {
        this.ignoreFreeSpace = ignoreFreeSpace;
        notifyPropertyChanged(BR.ignoreFreeSpace);
    }

    @Bindable
    public boolean isFirstLastPiecePriority() {
        return firstLastPiecePriority;
    }

    public void setFirstLastPiecePriority(boolean firstLastPiecePriority) {
        this.firstLastPiecePriority = firstLastPiecePriority;
        notifyPropertyChanged(BR.firstLastPiecePriority);
    }

    @Bindable
    public boolean isShowNoFreeSpaceErrorText() {
        return showNoFreeSpaceErrorText;
    }

    public void setShowNoFreeSpaceErrorText(boolean showNoFreeSpaceErrorText) {
        this.showNoFreeSpaceErrorText = showNoFreeSpaceErrorText;
        notifyPropertyChanged(BR.showNoFreeSpaceErrorText);
    }
}
