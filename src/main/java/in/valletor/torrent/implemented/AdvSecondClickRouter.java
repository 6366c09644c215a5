/*
 * Click listener that forwards each clicked view to Settings3_Adv.handleSecondClick, together with
 * the settings instance captured at construction.
 */
package in.valletor.torrent.implemented;

import android.view.View;

/** @noinspection ALL*/
public final class AdvSecondClickRouter implements View.OnClickListener {
    public final Settings3_Adv settings;

    public AdvSecondClickRouter(Settings3_Adv settings){
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        Settings3_Adv.handleSecondClick(settings, view);
    }
}
