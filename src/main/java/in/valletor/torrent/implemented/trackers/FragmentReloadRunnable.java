/*
 * Runnable that, each time it runs, calls ServerTrackerListFragment.downloadServerTrackers for the
 * fragment given at construction and does nothing else.
 */
package in.valletor.torrent.implemented.trackers;

public final class FragmentReloadRunnable implements Runnable {
    public final ServerTrackerListFragment fragment;

    public FragmentReloadRunnable(ServerTrackerListFragment serverTrackerListFragment) {
        this.fragment = serverTrackerListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServerTrackerListFragment.downloadServerTrackers(this.fragment);
    }
}
