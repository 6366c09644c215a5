/*
 * Forwards each click on its view to the captured Settings3 instance's onAnonymousRowClick,
 * passing the clicked view unchanged.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class SettingsClickListener2 implements View.OnClickListener {
    public final Settings3 settings3;

    public SettingsClickListener2(Settings3 settings3) {
        this.settings3 = settings3;
    }

    @Override
    public final void onClick(View view) {
        this.settings3.onAnonymousRowClick(view);
    }
}
