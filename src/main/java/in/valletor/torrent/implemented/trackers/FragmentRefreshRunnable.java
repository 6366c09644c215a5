/*
 * Runnable that, each time it runs, calls ServerTrackerListFragment.refreshTrackersFromFile for
 * the fragment given at construction and does nothing else.
 */
package in.valletor.torrent.implemented.trackers;

public final class FragmentRefreshRunnable implements Runnable {
    public final ServerTrackerListFragment fragment;

    public FragmentRefreshRunnable(ServerTrackerListFragment serverTrackerListFragment) {
        this.fragment = serverTrackerListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServerTrackerListFragment.refreshTrackersFromFile(this.fragment);
    }
}
