/*
 * Click listener that fixes a Settings3 instance and two LinearLayouts at construction. On each
 * click it passes all three, then the clicked view, to Settings3.onPairClick, so that handler sees
 * the same pair of layouts every time.
 */
package in.valletor.torrent.implemented;

import android.view.View;
import android.widget.LinearLayout;

public final class SettingsPairClickListener implements View.OnClickListener {
    public final Settings3 settings;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    public SettingsPairClickListener(Settings3 settings, LinearLayout firstLayout, LinearLayout secondLayout) {
        this.settings = settings;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @Override
    public final void onClick(View v) {
        Settings3.onPairClick(settings, firstLayout, secondLayout, v);
    }
}
