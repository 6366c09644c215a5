/*
 * Click listener that forwards each click to the static Settings3.onHorizontalStyleClick. It
 * passes the Settings3 instance, then the two LinearLayouts fixed at construction, then the
 * clicked view. The layouts are held by reference, so the handler sees their state at click time.
 */
package in.valletor.torrent.implemented;

import android.view.View;
import android.widget.LinearLayout;

public final class HorizontalStyleClickListener implements View.OnClickListener
    {

        public final Settings3 settings;

        /**
         * Passed second, ahead of helloIOffRadioLayout. Keep this order in line with the handler's
         * parameters.
         */
        public final LinearLayout faviconOffRadioLayout;

        public final LinearLayout helloIOffRadioLayout;


        public HorizontalStyleClickListener(Settings3 settings, LinearLayout faviconOffRadioLayout, LinearLayout helloIOffRadioLayout) {
            this.settings = settings;
            this.faviconOffRadioLayout = faviconOffRadioLayout;
            this.helloIOffRadioLayout = helloIOffRadioLayout;
        }


        @Override
        public final void onClick(View clickedView) {
            Settings3.onHorizontalStyleClick(
                    settings,
                    faviconOffRadioLayout,
                    helloIOffRadioLayout,
                    clickedView
            );
        }


    }
