/*
 * Passes each popup menu item click to the activity's onOptionsItemSelected, so popup items share
 * the options-menu handling, and returns its boolean as the handled flag.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.PopupMenu;

public final class ActivityMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final Activity activity;

    public ActivityMenuItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return activity.onOptionsItemSelected(item);
    }
}
