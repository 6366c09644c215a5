/*
 * App bar offset listener that, on each change, calls onAppBarOffsetChanged on the held Settings3
 * with the layout and its vertical offset. Unlike the sibling listeners, it calls an instance
 * method.
 */
package in.valletor.torrent.implemented;

import com.google.android.material.appbar.AppBarLayout;

public final class SettingsAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final Settings3 settings;

    public SettingsAppBarOffsetListener(Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        settings.onAppBarOffsetChanged(appBarLayout, verticalOffset);
    }
}
