/*
 * Holds the create-torrent dialog's input as a data-binding observable. The setters of the five
 * text values (seed path name, skip list, trackers, web seeds, comments) call
 * notifyPropertyChanged with their BR id, so bound views refresh when code sets them. The three
 * flags, the piece size index and the version are plain fields that raise no change event. Setting
 * the seed path also sets its display name.
 */
package in.valletor.torrent.ui.createtorrent;

import android.net.Uri;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import in.valletor.torrent.BR;

/** What the user fills in on the create-torrent dialog; its text fields bind to it both ways. */
public class CreateTorrentMutableParams extends BaseObservable {
    /** The torrent versions the dialog offers. */
    public enum Version { HYBRID, V1, V2 }

    private Uri seedPath;
    private String seedPathName;
    private String skipFiles;
    private String trackerUrls;
    private String webSeedUrls;
    private String comments;
    private boolean startSeeding;
    private boolean privateTorrent;
    private boolean defaultTrackers;
    /**
     * Spinner position; 0 lets the builder choose the piece size, as worked out in
     * CreateTorrentViewModel.pieceSize.
     */
    private int pieceSizeIndex;
    /**
     * Starts as V1, so unless the user changes it the torrent is built with the V1-only flag.
     */
    private Version version = Version.V1;

    public Uri getSeedPath() {
        return seedPath;
    }

    /** The file or folder to share; its name is shown in the path field. */
    public void setSeedPath(Uri seedPath) {
        this.seedPath = seedPath;
        // The shown name is the path part of the Uri, not just its last segment; a null Uri clears
        // the field through the same notifying setter.
        setSeedPathName(seedPath == null ? null : seedPath.getPath());
    }

    @Bindable
    public String getSeedPathName() {
        return seedPathName;
    }

    public void setSeedPathName(String seedPathName) {
        this.seedPathName = seedPathName;
        // Without this notification a two-way bound field would keep showing the old name after
        // code changes it.
        notifyPropertyChanged(BR.seedPathName);
    }

    @Bindable
    public String getSkipFiles() {
        return skipFiles;
    }

    public void setSkipFiles(String skipFiles) {
        this.skipFiles = skipFiles;
        notifyPropertyChanged(BR.skipFiles);
    }

    @Bindable
    public String getTrackerUrls() {
        return trackerUrls;
    }

    public void setTrackerUrls(String trackerUrls) {
        this.trackerUrls = trackerUrls;
        notifyPropertyChanged(BR.trackerUrls);
    }

    @Bindable
    public String getWebSeedUrls() {
        return webSeedUrls;
    }

    public void setWebSeedUrls(String webSeedUrls) {
        this.webSeedUrls = webSeedUrls;
        notifyPropertyChanged(BR.webSeedUrls);
    }

    @Bindable
    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
        notifyPropertyChanged(BR.comments);
    }

    public boolean isStartSeeding() {
        return startSeeding;
    }

    /**
     * No notification here, so views bound to this flag are not told of changes made from code.
     */
    public void setStartSeeding(boolean startSeeding) {
        this.startSeeding = startSeeding;
    }

    public boolean isPrivateTorrent() {
        return privateTorrent;
    }

    public void setPrivateTorrent(boolean privateTorrent) {
        this.privateTorrent = privateTorrent;
    }

    public boolean isDefaultTrackers() {
        return defaultTrackers;
    }

    public void setDefaultTrackers(boolean defaultTrackers) {
        this.defaultTrackers = defaultTrackers;
    }

    public int getPieceSizeIndex() {
        return pieceSizeIndex;
    }

    public void setPieceSizeIndex(int pieceSizeIndex) {
        this.pieceSizeIndex = pieceSizeIndex;
    }

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }
}
