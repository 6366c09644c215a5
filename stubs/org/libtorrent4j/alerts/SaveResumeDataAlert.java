// Stand-in for libtorrent4j's SaveResumeDataAlert (its natives aren't served): the answer to
// TorrentHandle.saveResumeData, with the torrent's resume data as AddTorrentParams.
package org.libtorrent4j.alerts;

import org.libtorrent4j.AddTorrentParams;
import org.libtorrent4j.TorrentHandle;

public final class SaveResumeDataAlert implements Alert<SaveResumeDataAlert> {
    private final TorrentHandle handle;
    private final AddTorrentParams params;

    public SaveResumeDataAlert(TorrentHandle handle, AddTorrentParams params) {
        this.handle = handle;
        this.params = params;
    }

    @Override
    public AlertType type() {
        return AlertType.SAVE_RESUME_DATA;
    }

    public TorrentHandle handle() {
        return handle;
    }

    public AddTorrentParams params() {
        return params;
    }
}
