/*
 * Routes clicks to the static Settings3.onProgressSheetOpenClick with the Settings3 instance given
 * at construction and the clicked view.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class ProgressSheetOpenClickListener implements View.OnClickListener {
    public final Settings3 settings;

    public ProgressSheetOpenClickListener(final Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(final View view) {
        Settings3.onProgressSheetOpenClick(this.settings, view);
    }
}
