/*
 * Supplies the two tracker tabs: position 0 creates an AddedTrackerListFragment and position 1 a
 * ServerTrackerListFragment, each as a new instance when the pager asks. getCount is 2, so the
 * pager never requests the fallback branches for other positions.
 */
package in.valletor.torrent.implemented.trackers;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TrackerPagerAdapter extends FragmentPagerAdapter {
    Context context;

    public TrackerPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager, 1);
        this.context = context;
    }

    public int getCount() {
        return 2;
    }

    public Fragment getItem(int i) {
        if (i == 0) {
            return new AddedTrackerListFragment();
        }
        if (i == 1) {
            return new ServerTrackerListFragment();
        }
        return new ServerTrackerListFragment();
    }

    /**
     * Titles are fixed English strings, not string resources; position 2 is handled but lies
     * outside getCount.
     */
    public CharSequence getPageTitle(int i) {
        if (i == 0) {
            return "Added Trackers";
        }
        if (i == 1) {
            return "Server Trackers";
        }
        if (i != 2) {
            return null;
        }
        return "Added Trackers";
    }
}
