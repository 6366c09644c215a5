/*
 * View click listener that forwards each click to TrackerUi.onAddItemClick, along with the
 * TrackerUi and boolean captured at construction.
 */
package app.permissions;

import android.view.View;

import in.valletor.torrent.ui.TrackerUi;

public final class AddItemClickListener implements View.OnClickListener {
    public final TrackerUi trackerUi;
    public final boolean flag;

    public AddItemClickListener(TrackerUi trackerUi, boolean flag) {
        this.trackerUi = trackerUi;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        TrackerUi.onAddItemClick(this.trackerUi, this.flag, view);
    }
}
