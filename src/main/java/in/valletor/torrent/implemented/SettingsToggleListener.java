package in.valletor.torrent.implemented;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * MaterialButtonToggleGroup listener that forwards to Settings3.onSpeedUnitChecked. The group
 * calls it once for each button whose checked state changes, so one selection switch can produce
 * an unchecked call and a checked call, told apart by isChecked.
 */
public final class SettingsToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener
    {

        public final Settings3 settings;


        public SettingsToggleListener(Settings3 settings) {
            this.settings = settings;
        }


        @Override
        public final void onButtonChecked(MaterialButtonToggleGroup toggleGroup, int checkedId, boolean isChecked) {
            Settings3.onSpeedUnitChecked(
                    settings,
                    toggleGroup,
                    checkedId,
                    isChecked
            );
        }


    }
