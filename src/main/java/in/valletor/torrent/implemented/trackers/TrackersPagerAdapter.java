/*
 * Supplies the pages of a fragment pager: position 0 creates an AddTrackersFragment titled "Added
 * Trackers", and position 1 creates a ServerTrackerListFragment titled "Server Trackers". getCount
 * reports two pages, and both titles and fragments are chosen by switching on the position.
 */
package in.valletor.torrent.implemented.trackers;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.H_2;

public class TrackersPagerAdapter extends H_2 {
    Context context;

    public TrackersPagerAdapter(Context context, FragmentManager fm) {
        super(fm, 1);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Added Trackers";
            case 1:
                return "Server Trackers";
            case 2:
                return "Added Trackers";
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment instance. The default branch also returns a
        // ServerTrackerListFragment, so any position other than 0 gets the server list.
        switch (position) {
            case 0:
                return new AddTrackersFragment();
            case 1:
                return new ServerTrackerListFragment();
            default:
                return new ServerTrackerListFragment();
        }
    }
}
