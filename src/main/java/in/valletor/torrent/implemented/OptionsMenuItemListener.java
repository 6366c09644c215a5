/*
 * Popup menu listener that routes each item click through the activity's onOptionsItemSelected, so
 * popup items share the options-menu handling. The boolean it returns reports whether the click
 * was handled.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.widget.PopupMenu;

public final class OptionsMenuItemListener implements PopupMenu.OnMenuItemClickListener
    {

        public final Activity activity;


        public OptionsMenuItemListener(Activity activity) {
            this.activity = activity;
        }


        @Override
        public final boolean onMenuItemClick(android.view.MenuItem menuItem) {
            return activity.onOptionsItemSelected(menuItem);
        }


    }
