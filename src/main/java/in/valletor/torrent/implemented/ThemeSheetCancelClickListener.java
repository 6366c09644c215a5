/*
 * Routes clicks to the static Settings3.onThemeSheetCancelClick, passing the Settings3 instance
 * given at construction and the clicked view.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class ThemeSheetCancelClickListener implements View.OnClickListener {
    public final Settings3 settings;

    public ThemeSheetCancelClickListener(final Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(final View view) {
        Settings3.onThemeSheetCancelClick(this.settings, view);
    }
}
