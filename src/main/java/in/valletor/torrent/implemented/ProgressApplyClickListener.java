/*
 * Click listener that passes the Settings3 instance captured at construction and the clicked view
 * to the static Settings3.onProgressApplyClick. It keeps no other state.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class ProgressApplyClickListener implements View.OnClickListener
    {

        public final Settings3 settings;


        public ProgressApplyClickListener(Settings3 settings) {
            this.settings = settings;
        }


        @Override
        public final void onClick(View clickedView) {
            Settings3.onProgressApplyClick(
                    settings,
                    clickedView
            );
        }


    }
