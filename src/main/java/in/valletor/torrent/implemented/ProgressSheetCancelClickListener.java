/*
 * Click listener that passes the held Settings3 instance and the clicked view to the static
 * Settings3.onProgressSheetCancelClick. It keeps no other state.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class ProgressSheetCancelClickListener implements View.OnClickListener
    {

        public final Settings3 settings;


        public ProgressSheetCancelClickListener(Settings3 settings) {
            this.settings = settings;
        }


        @Override
        public final void onClick(View clickedView) {
            Settings3.onProgressSheetCancelClick(
                    settings,
                    clickedView
            );
        }


    }
