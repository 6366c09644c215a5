/*
 * Click listener that forwards each click to the static Settings3.onCircleStyleClick. It passes
 * the Settings3 instance, then the two LinearLayouts fixed at construction, then the clicked view.
 * The layouts are held by reference, so the handler sees their current state.
 */
package in.valletor.torrent.implemented;

import android.view.View;
import android.widget.LinearLayout;

public final class SettingsLayoutClickListener implements View.OnClickListener
    {

        public final Settings3 settings;

        /**
         * Passed second, ahead of helloIOnRadioLayout. Keep this order in line with the handler's
         * parameters.
         */
        public final LinearLayout faviconOnRadioLayout;

        public final LinearLayout helloIOnRadioLayout;


        public SettingsLayoutClickListener(Settings3 settings, LinearLayout faviconOnRadioLayout, LinearLayout helloIOnRadioLayout) {
            this.settings = settings;
            this.faviconOnRadioLayout = faviconOnRadioLayout;
            this.helloIOnRadioLayout = helloIOnRadioLayout;
        }


        @Override
        public final void onClick(View clickedView) {
            Settings3.onCircleStyleClick(
                    settings,
                    faviconOnRadioLayout,
                    helloIOnRadioLayout,
                    clickedView
            );
        }


    }
