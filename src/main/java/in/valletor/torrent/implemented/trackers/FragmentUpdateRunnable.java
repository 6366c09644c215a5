/*
 * Runnable that, each time it runs, calls ServerTrackerListFragment.copyAllTrackers for the
 * fragment given at construction and does nothing else.
 */
package in.valletor.torrent.implemented.trackers;

public final class FragmentUpdateRunnable implements Runnable {
    public final ServerTrackerListFragment fragment;

    public FragmentUpdateRunnable(ServerTrackerListFragment serverTrackerListFragment) {
        this.fragment = serverTrackerListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServerTrackerListFragment.copyAllTrackers(this.fragment);
    }
}
