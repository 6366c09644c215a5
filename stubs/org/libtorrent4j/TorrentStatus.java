// Stand-in for libtorrent4j's TorrentStatus (its natives aren't served): a snapshot of one torrent.
// No peers connect here, so the rates and peer counts are always zero.
package org.libtorrent4j;

import org.libtorrent4j.swig.torrent_flags_t;

public final class TorrentStatus {
    public enum State { CHECKING_FILES, DOWNLOADING_METADATA, DOWNLOADING, FINISHED, SEEDING }

    private final State state;
    private final boolean paused, sequential;
    private final long totalWanted, totalWantedDone;
    private final int numPieces;

    TorrentStatus(State state, boolean paused, boolean sequential, long totalWanted, long totalWantedDone, int numPieces) {
        this.state = state;
        this.paused = paused;
        this.sequential = sequential;
        this.totalWanted = totalWanted;
        this.totalWantedDone = totalWantedDone;
        this.numPieces = numPieces;
    }

    public State state() {
        return state;
    }

    /** TorrentFlags.PAUSED while paused, SEQUENTIAL_DOWNLOAD while set. */
    public torrent_flags_t flags() {
        torrent_flags_t flags = paused ? TorrentFlags.PAUSED : new torrent_flags_t();
        return sequential ? flags.or_(TorrentFlags.SEQUENTIAL_DOWNLOAD) : flags;
    }

    /** 0..1 of the wanted bytes. */
    public float progress() {
        if (state == State.DOWNLOADING_METADATA) return 0f;
        return totalWanted == 0 ? 1f : (float) totalWantedDone / totalWanted;
    }

    public long totalWanted() {
        return totalWanted;
    }

    public long totalWantedDone() {
        return totalWantedDone;
    }

    public long allTimeUpload() {
        return 0;
    }

    public int downloadPayloadRate() {
        return 0;
    }

    public int uploadPayloadRate() {
        return 0;
    }

    public int numPeers() {
        return 0;
    }

    /** Pieces we have. */
    public int numPieces() {
        return numPieces;
    }
}
