/*
 * Forwards each click to onSequentialRowClick on the Settings3 instance given at construction,
 * passing along the clicked view.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class Settings3ClickListener2 implements View.OnClickListener {
    public final Settings3 settings3;

    @Override
    public void onClick(View view) {
        this.settings3.onSequentialRowClick(view);
    }

    public Settings3ClickListener2(Settings3 settings3) {
        this.settings3 = settings3;
    }
}
