/*
 * View click listener that forwards each click to TrackerUi.onConfirmClick, along with the
 * TrackerUi and boolean captured at construction.
 */
package app.permissions;

import android.view.View;

import in.valletor.torrent.ui.TrackerUi;

public final class ConfirmClickListener implements View.OnClickListener {
    public final TrackerUi trackerUi;
    public final boolean flag;

    public ConfirmClickListener(TrackerUi trackerUi, boolean flag) {
        this.trackerUi = trackerUi;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        TrackerUi.onConfirmClick(this.trackerUi, this.flag, view);
    }
}
