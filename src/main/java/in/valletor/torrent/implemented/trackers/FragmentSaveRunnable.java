/*
 * Runnable that, each time it runs, calls ServerTrackerListFragment.downloadRemoteTrackerList for
 * the fragment given at construction and does nothing else.
 */
package in.valletor.torrent.implemented.trackers;

public final class FragmentSaveRunnable implements Runnable {
    public final ServerTrackerListFragment fragment;

    public FragmentSaveRunnable(ServerTrackerListFragment serverTrackerListFragment) {
        this.fragment = serverTrackerListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServerTrackerListFragment.downloadRemoteTrackerList(this.fragment);
    }
}
