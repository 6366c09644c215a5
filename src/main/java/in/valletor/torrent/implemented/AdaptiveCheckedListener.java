/*
 * Forwards each checked-state change of a compound button, with the Settings3 instance given at
 * construction and the new state, to the static Settings3.onAdaptiveCheckedBridge.
 */
package in.valletor.torrent.implemented;

import android.widget.CompoundButton;

public final class AdaptiveCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Settings3 settings;

    public AdaptiveCheckedListener(final Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean checked) {
        Settings3.onAdaptiveCheckedBridge(this.settings, button, checked);
    }
}
