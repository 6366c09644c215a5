/*
 * AppBarLayout offset listener that forwards each change to Settings3.onAppBarOffsetBridge with
 * the held Settings3 instance. AppBarLayout reports zero when fully expanded and negative values
 * as it collapses.
 */
package in.valletor.torrent.implemented;

import com.google.android.material.appbar.AppBarLayout;

public final class SettingsAppBarListener implements AppBarLayout.OnOffsetChangedListener
    {

        public final Settings3 settings;


        public SettingsAppBarListener(Settings3 settings) {
            this.settings = settings;
        }


        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            Settings3.onAppBarOffsetBridge(
                    settings,
                    appBarLayout,
                    verticalOffset
            );
        }


    }
