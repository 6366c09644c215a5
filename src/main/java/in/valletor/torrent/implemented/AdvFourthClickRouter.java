/*
 * Click listener that forwards each clicked view to Settings3_Adv.handleFourthClick, together with
 * the settings instance captured at construction.
 */
package in.valletor.torrent.implemented;

import android.view.View;

/** @noinspection ALL*/
public final class AdvFourthClickRouter implements View.OnClickListener {
    public final Settings3_Adv settings;

    public AdvFourthClickRouter(Settings3_Adv settings){
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        Settings3_Adv.handleFourthClick(settings, view);
    }
}
