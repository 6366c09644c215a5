package in.valletor.torrent.ui.main;

import androidx.annotation.NonNull;

import java.util.Objects;

import in.valletor.torrent.core.model.data.TorrentInfo;
import model.TorrentState;

/**
 * One row of the torrent list: a copy of what the row shows of a TorrentInfo. Two items are the
 * same torrent when their ids match, and look the same when all their fields match.
 */
public class TorrentListItem {
    public final String torrentId;
    public final String name;
    public final TorrentState stateCode;
    public final int progress;
    public final long receivedBytes;
    public final long totalBytes;
    public final long downloadSpeed;
    public final long uploadSpeed;
    public final String error;

    public TorrentListItem(@NonNull TorrentInfo info) {
        torrentId = info.torrentId;
        name = info.name;
        stateCode = info.stateCode;
        progress = info.progress;
        receivedBytes = info.receivedBytes;
        totalBytes = info.totalBytes;
        downloadSpeed = info.downloadSpeed;
        uploadSpeed = info.uploadSpeed;
        error = info.error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TorrentListItem)) return false;
        TorrentListItem item = (TorrentListItem) o;
        return progress == item.progress && receivedBytes == item.receivedBytes && totalBytes == item.totalBytes
                && downloadSpeed == item.downloadSpeed && uploadSpeed == item.uploadSpeed
                && Objects.equals(torrentId, item.torrentId) && Objects.equals(name, item.name)
                && stateCode == item.stateCode && Objects.equals(error, item.error);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(torrentId);
    }
}
