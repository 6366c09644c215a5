/*
 * Forwards each checked-state change of a compound button, with the Settings3 instance given at
 * construction, to the static Settings3.onThresholdPanelToggle.
 */
package in.valletor.torrent.implemented;

import android.widget.CompoundButton;

public final class ThresholdPanelToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Settings3 settings;

    public ThresholdPanelToggleListener(final Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton b, final boolean c) {
        Settings3.onThresholdPanelToggle(this.settings, b, c);
    }
}
