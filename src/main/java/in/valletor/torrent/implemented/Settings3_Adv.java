/*
 * Runs the advanced settings screen: some rows flip a stored boolean preference directly, some
 * open a sub-screen in PreferenceActivity, and the streaming host name, port and stop-seeding rows
 * go through small dialogs. onCreate wires every row to a private handler, inflates the dialog
 * layouts and sets up the storage-permission callback. onResume calls loadSettings, which pushes
 * stored values into the switches and then calls refreshViews to fill the summaries and rebuild
 * the name and port dialog views. The name and port are read from and written to the AppSettings
 * object returned by PortManager. Every dialog button reports to the single onClick, which
 * dispatches on the view id.
 */
package in.valletor.torrent.implemented;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

import app.format.AppHelper;
import config.AppSettings;
import core.PortManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import fragments.PermissionScreen;
import fragments.GeneralSettingsScreen;
import fragments.WebSeedingScreen;
import fragments.DhtScreen;
import fragments.NetworkScreen;
import fragments.ConnectionScreen;
import fragments.EncryptionScreen;
import in.valletor.torrent.R;
import in.valletor.torrent.databinding.ActivitySettings3AdvBinding;
import in.valletor.torrent.ui.PermissionManager;
import in.valletor.torrent.implemented.trackers.DefaultTrackers;
import in.valletor.torrent.ui.settings.PreferenceActivity;
import in.valletor.torrent.ui.settings.PreferenceActivityConfig;

public class Settings3_Adv extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set when a storage permission request is sent, and cleared when the permission screen is
     * opened from the callback or from onResume, so only one of those paths acts on the request.
     */
    boolean waitingForPermission = false;
    PermissionManager permissionHelper;

    /**
     * The name and port builders are replaced each time their dialog is shown; the stop-seeding
     * builder is made once and reused.
     */
    MaterialAlertDialogBuilder switchDialogBuilder, nameDialogBuilder, portDialogBuilder, stopSeedingDialogBuilder;
    /**
     * The name and port views are inflated again by refreshViews; the other two are inflated once
     * in onCreate and reattached to each new dialog.
     */
    private View switchDialogView, nameDialogView, portDialogView, stopSeedingDialogView;
    SwitchCompat switchDialogSwitch, stopSeedingSwitch;
    TextInputEditText nameInput, portInput;
    Button switchDialogOkButton, switchDialogCancelButton, nameOkButton, nameCancelButton,
            portOkButton, portCancelButton, stopSeedingOkButton, stopSeedingCancelButton;
    AlertDialog switchDialog, nameDialog, portDialog, stopSeedingDialog;
    ActivitySettings3AdvBinding binding;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Holds the streaming host name and port; refreshViews reads it and saveName and savePort
     * write to it.
     */
    private AppSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and before inflation, or the views are
        // built with the default theme.
        setTheme(ThemePrefs.getThemeStyle(this));
        AppUtils.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, 2131558446);
        Toolbar toolbar = findViewById(R.id.toolbar);

        prefs = AppUtils.getPrefs(this);
        // Passes the application context rather than this activity.
        settings = PortManager.getInstance(this.getApplicationContext());
        prefsEditor = prefs.edit();

        // The host, port and random-port rows attach their listener to the included layout's root
        // rather than to the binding object itself.
        binding.content.trackers.setOnClickListener(view -> launchDefaultTrackers(view));
        binding.content.deleteFiles.setOnClickListener(view -> toggleDeleteFiles(view));
        binding.content.seeding.layout.setOnClickListener(view -> openStopSeedingSettings(view));
        binding.content.streaming.setOnClickListener(view -> toggleStreaming(view));
        binding.content.webSeeding.setOnClickListener(view -> openWebSeedingScreen(view));
        binding.content.dht.setOnClickListener(view -> openDhtScreen(view));
        binding.content.network.setOnClickListener(view -> openNetworkScreen(view));
        binding.content.connection.setOnClickListener(view -> openConnectionScreen(view));
        binding.content.encryption.setOnClickListener(view -> openEncryptionScreen(view));
        binding.content.permission.setOnClickListener(view -> handlePermissionCheck(view));
        binding.content.general.setOnClickListener(view -> openGeneralScreen(view));
        binding.content.streamingHost.layout.setOnClickListener(view -> onNameEditClicked(view));
        binding.content.streamingPort.layout.setOnClickListener(view -> onPortEditClicked(view));
        binding.content.streamingRandomPort.layout.setOnClickListener(view -> onRandomPortToggled(view));

        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflated with no parent, so the view stays detached until a dialog takes it through
        // setView.
        switchDialogView = inflater.inflate(2131558476, null);
        switchDialogBuilder = new MaterialAlertDialogBuilder(this);
        switchDialogSwitch = switchDialogView.findViewById(R.id.safe_shutdown_switch);
        switchDialogCancelButton = switchDialogView.findViewById(R.id.safe_shutdown_cancel);
        switchDialogOkButton = switchDialogView.findViewById(R.id.safe_shutdown_apply);
        // Both buttons use the activity as listener, so their clicks reach onClick and are told
        // apart by id.
        switchDialogOkButton.setOnClickListener(this);
        switchDialogCancelButton.setOnClickListener(this);

        stopSeedingDialogView = inflater.inflate(2131558478, null);
        stopSeedingDialogBuilder = new MaterialAlertDialogBuilder(this);
        stopSeedingSwitch = stopSeedingDialogView.findViewById(R.id.stop_seeding_switch);
        stopSeedingCancelButton = stopSeedingDialogView.findViewById(R.id.stop_seeding_cancel);
        stopSeedingOkButton = stopSeedingDialogView.findViewById(R.id.stop_seeding_apply);
        stopSeedingOkButton.setOnClickListener(this);
        stopSeedingCancelButton.setOnClickListener(this);

        // Only the storage result is acted on, and only when granted: the flag is cleared and the
        // permission screen opens. A refusal leaves waitingForPermission true, so a later resume
        // with the permission present still opens the screen.
        permissionHelper = new PermissionManager(this, new PermissionManager.Callback() {
            @Override
            public void onStorageResult(boolean isGranted, boolean shouldShowRationale) {
                if (isGranted) {
                    waitingForPermission = false;
                    openPreferenceActivity(PermissionScreen.class, getString(2131952463));

                }
            }

            @Override
            public void onNotificationResult(boolean isGranted, boolean shouldShowRationale) {
            }

            @Override
            public void onNearbyResult(boolean isGranted, boolean shouldShowRationale) {
            }
        });

        // Insets go to the app bar and main content because enableEdgeToEdge above lets content
        // draw under the system bars.
        View decorView = getWindow().getDecorView().getRootView();
        Supporting2.applyInsetsToAboutView(decorView, binding.appBar, binding.content.contentMain);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads preferences on every resume, so values changed while a sub-screen was open show
        // up when the user returns.
        loadSettings();
        // Both conditions are needed: the permission must now be present and a request from this
        // screen must be pending. Clearing the flag first stops a later resume from opening the
        // screen a second time.
        if (PermissionManager.checkStoragePermissions(this) && waitingForPermission) {
            waitingForPermission = false;
            openPreferenceActivity(PermissionScreen.class, getString(2131952463));

        }

    }

    /**
     * An empty field is ignored and the stored name is kept; any other text, even a single space,
     * is saved. refreshViews then resets the summary and the dialog input from the stored name.
     */
    private void saveName() {
        if (!nameInput.getText().toString().equals("")) {
            settings.setName(nameInput.getText().toString());
            binding.content.streamingHost.summary.setText(nameInput.getText());
        }
        refreshViews();
    }

    private void savePort() {

        try {
            // The text is parsed up to three times and must lie in 1 to 65535 inclusive. "8080" is
            // saved; "" and "0" fail the check, show the toast and restore the field; "abc" and
            // "99999999999" throw NumberFormatException and reach the catch, which only refreshes
            // and shows no toast.
            if (!portInput.getText().toString().equals("") && Integer.parseInt(portInput.getText().toString()) <= 65535 && Integer.parseInt(portInput.getText().toString()) >= 1) {
                settings.setPort(Integer.parseInt(portInput.getText().toString()));
                binding.content.streamingPort.summary.setText(portInput.getText());
            } else {
                Toast.makeText(this, "Port Number Should Be In Between 1-65535", Toast.LENGTH_LONG).show();
                portInput.setText(String.valueOf(settings.getPort()));
            }
            refreshViews();
        } catch (NumberFormatException ex) {
            refreshViews();
        }
    }

    /**
     * Reads the dialog switch, stores it under the stop-seeding key and mirrors it on the row's
     * own switch so both agree without a reload.
     */
    private void saveStopSeedingSetting() {
        if (stopSeedingSwitch.isChecked()) {
            prefs.edit().putBoolean("pref_stop_seeding_after_download_b113", true).apply();
            setSwitchValue(binding.content.seeding.switchLayout.switchWidget, true);
        } else {
            prefs.edit().putBoolean("pref_stop_seeding_after_download_b113", false).apply();
            setSwitchValue(binding.content.seeding.switchLayout.switchWidget, false);
        }
    }

    /**
     * Random port defaults to true. While it is on, the port row is disabled and its title greyed,
     * because a chosen port would not apply.
     */
    private void refreshViews() {
        binding.content.streamingPort.layout.setEnabled(!getBooleanPref("streaming_random_port", true));
        setSwitchValue(binding.content.streamingRandomPort.switchLayout.switchWidget, getBooleanPref("streaming_random_port", true));
        binding.content.streamingHost.summary.setText(settings.getName());
        binding.content.streamingPort.summary.setText(String.valueOf(settings.getPort()));
        if (getBooleanPref("streaming_random_port", true)) {
            binding.content.streamingPort.title.setTextColor(Color.parseColor("#9e9e9e"));
        } else {
            binding.content.streamingPort.title.setTextColor(AppHelper.getAttrColor(this, android.R.attr.textColorPrimary));
        }
        // Both dialog views are inflated again on each refresh while neither dialog is showing, so
        // each dialog opens with the stored name and port rather than leftover edits. The input
        // fields and buttons are rebound to the new views.
        if ((nameDialog != null && nameDialog.isShowing()) || (portDialog != null && portDialog.isShowing())) return;
        LayoutInflater inflater = LayoutInflater.from(this);
        nameDialogView = inflater.inflate(2131558479, null);
        nameInput = nameDialogView.findViewById(R.id.host_name);
        nameCancelButton = nameDialogView.findViewById(R.id.host_cancel);
        nameOkButton = nameDialogView.findViewById(R.id.host_apply);
        nameOkButton.setOnClickListener(this);
        nameCancelButton.setOnClickListener(this);

        nameInput.setText(settings.getName());
        // Selecting all text means the first keystroke replaces the stored value instead of
        // appending to it.
        nameInput.selectAll();

        portDialogView = inflater.inflate(2131558475, null);
        portInput = portDialogView.findViewById(R.id.port_number);
        portCancelButton = portDialogView.findViewById(R.id.port_cancel);
        portOkButton = portDialogView.findViewById(R.id.port_apply);
        portOkButton.setOnClickListener(this);
        portCancelButton.setOnClickListener(this);

        portInput.setText(String.valueOf(settings.getPort()));
        portInput.selectAll();
    }

    /**
     * Fetches the preferences through AppUtils on each call instead of using the cached prefs
     * field.
     */
    private boolean getBooleanPref(String key, boolean defaultValue) {
        return AppUtils.getPrefs(this).getBoolean(key, defaultValue);
    }

    /**
     * On API 31 and up the switch is expected to be a MaterialSwitch, below that a SwitchCompat; a
     * view of the other type makes the cast throw ClassCastException.
     */
    private boolean isSwitchChecked(View switchView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ((MaterialSwitch) switchView).isChecked();
        } else {
            return ((SwitchCompat) switchView).isChecked();
        }
    }

    private void loadSettings() {
        // Delete-files and streaming default to true and stop-seeding to false; the first two keys
        // come from string resources and must match the ones used by toggleSetting.
        setSwitchValue(binding.content.deleteFiles, getBooleanPref(getString(2131951655), true));
        setSwitchValue(binding.content.streaming, getBooleanPref(getString(2131952263), true));
        setSwitchValue(binding.content.seeding.switchLayout.switchWidget, getBooleanPref("pref_stop_seeding_after_download_b113", false));
        refreshViews();

        // The seeding switch above is still set; the row is only hidden when Remote_Configs
        // reports the feature as off.
        if (!Remote_Configs.isStopSeedingAfterDownloadEnabled()) {
            binding.content.seeding.layout.setVisibility(View.GONE);
        }
    }

    /**
     * Without the permission, the screen is not opened here: the request is sent and the flag set,
     * so the callback or the next onResume opens it once access exists.
     */
    private void handlePermissionCheck(View view) {
        if (!PermissionManager.checkStoragePermissions(this)) {
            permissionHelper.requestPermissions(false);
            waitingForPermission = true;
        } else {
            openPreferenceActivity(PermissionScreen.class, getString(2131952463));
        }
    }

    private void onNameEditClicked(View view) {
        showNameDialog();
    }

    private void onPortEditClicked(View view) {
        showPortDialog();
    }

    private void onRandomPortToggled(View view) {
        // toggleSetting flips both the stored value and the switch. The port row's enabled state
        // then follows the switch, and its title colour follows the stored value, which agree
        // after the toggle.
        toggleSetting(binding.content.streamingRandomPort.switchLayout.switchWidget, "streaming_random_port", true);
        binding.content.streamingPort.layout.setEnabled(!isSwitchChecked(binding.content.streamingRandomPort.switchLayout.switchWidget));
        if (getBooleanPref("streaming_random_port", true)) {
            binding.content.streamingPort.title.setTextColor(Color.parseColor("#9e9e9e"));
        } else {
            binding.content.streamingPort.title.setTextColor(AppHelper.getAttrColor(this, android.R.attr.textColorPrimary));
        }
    }

    private void openGeneralScreen(View view) {
        openPreferenceActivity(GeneralSettingsScreen.class, getString(2131952233));
    }

    /**
     * A View can have only one parent, so the name view is removed from the closed dialog's
     * container before a new dialog can take it.
     */
    private void detachNameView(android.content.DialogInterface dialog) {
        if (nameDialogView.getParent() != null) {
            ((ViewGroup) nameDialogView.getParent()).removeView(nameDialogView);
        }
    }

    /**
     * Views that are not of the expected switch type for this API level are skipped silently,
     * unlike toggleSetting and isSwitchChecked, which cast and would throw.
     */
    private void setSwitchValue(View view, boolean checked) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (view instanceof MaterialSwitch) {
                ((MaterialSwitch) view).setChecked(checked);
            }
        } else {
            if (view instanceof SwitchCompat) {
                ((SwitchCompat) view).setChecked(checked);
            }
        }
    }

    /**
     * A fresh builder is made on each call. setCancelable(false) blocks back-press and outside
     * taps, so the dialog closes only through cancel() in onClick, which still fires the
     * OnCancelListener that detaches the view.
     */
    private void showNameDialog() {
        // Prevent multiple dialogs from appearing
        if (nameDialog != null && nameDialog.isShowing()) {
            return;
        }

        if (nameDialogView.getParent() != null) {
            ((ViewGroup) nameDialogView.getParent()).removeView(nameDialogView);
        }

        nameDialogBuilder = new MaterialAlertDialogBuilder(this);
        nameDialogBuilder.setView(nameDialogView);
        nameDialogBuilder.setCancelable(false);
        nameDialogBuilder.setOnCancelListener(dialog -> detachNameView(dialog));
        // The parent was removed just above, so this normally passes. The isFinishing check avoids
        // showing a window on an activity that is being torn down.
        if (nameDialogView.getParent() == null) {
            nameDialog = nameDialogBuilder.create();
            if (!isFinishing()) {
                nameDialog.show();
            }
        }
    }

    /**
     * Works like showNameDialog, using the port view last built by refreshViews. The cancel
     * listener detaches that view so it can be attached again.
     */
    private void showPortDialog() {
        // Prevent multiple dialogs from appearing
        if (portDialog != null && portDialog.isShowing()) {
            return;
        }

        if (portDialogView.getParent() != null) {
            ((ViewGroup) portDialogView.getParent()).removeView(portDialogView);
        }

        portDialogBuilder = new MaterialAlertDialogBuilder(this);
        portDialogBuilder.setView(portDialogView);
        portDialogBuilder.setCancelable(false);
        portDialogBuilder.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                if (portDialogView.getParent() != null) {
                    ((android.view.ViewGroup) portDialogView.getParent()).removeView(portDialogView);
                }
            }
        });
        if (portDialogView.getParent() == null) {
            portDialog = portDialogBuilder.create();
            if (!isFinishing()) {
                portDialog.show();
            }
        }
    }

    private void showStopSeedingDialog() {
        // Prevent multiple dialogs from appearing
        if (stopSeedingDialog != null && stopSeedingDialog.isShowing()) {
            return;
        }

        if (stopSeedingDialogView.getParent() != null) {
            ((ViewGroup) stopSeedingDialogView.getParent()).removeView(stopSeedingDialogView);
        }
        // The dialog switch is reset from the stored value each time, so a toggle left unapplied
        // in an earlier opening is discarded.
        stopSeedingSwitch.setChecked(getBooleanPref("pref_stop_seeding_after_download_b113", false));
        // The same builder is reused here, so setView and the listener replace what the previous
        // opening set.
        stopSeedingDialogBuilder.setView(stopSeedingDialogView);
        stopSeedingDialogBuilder.setCancelable(false);
        stopSeedingDialogBuilder.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                if (stopSeedingDialogView.getParent() != null) {
                    ((android.view.ViewGroup) stopSeedingDialogView.getParent()).removeView(stopSeedingDialogView);
                }
            }
        });
        stopSeedingDialog = stopSeedingDialogBuilder.create();
        if (!isFinishing()) {
            stopSeedingDialog.show();
        }
    }

    /**
     * Only the fragment's simple class name and the title are passed, in a
     * PreferenceActivityConfig under the "config" extra.
     */
    private void openPreferenceActivity(Class<?> fragmentClass, String title) {
        Intent intent = new Intent(this, PreferenceActivity.class);
        intent.putExtra("config", new PreferenceActivityConfig(fragmentClass.getSimpleName(), title));
        startActivity(intent);
    }

    /**
     * The new value is the inverse of the stored preference, not of the switch's current state.
     * For example, with the key absent and the default true, the stored value becomes false and
     * the switch is unchecked.
     */
    private void toggleSetting(View switchView, String prefKey, boolean defaultValue) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MaterialSwitch mSwitch = (MaterialSwitch) switchView;
            if (AppUtils.getPrefs(this).getBoolean(prefKey, defaultValue)) {
                mSwitch.setChecked(false);
                AppUtils.getPrefs(this).edit().putBoolean(prefKey, false).apply();
            } else {
                mSwitch.setChecked(true);
                AppUtils.getPrefs(this).edit().putBoolean(prefKey, true).apply();
            }
        } else {
            SwitchCompat mSwitch = (SwitchCompat) switchView;
            if (AppUtils.getPrefs(this).getBoolean(prefKey, defaultValue)) {
                mSwitch.setChecked(false);
                AppUtils.getPrefs(this).edit().putBoolean(prefKey, false).apply();
            } else {
                mSwitch.setChecked(true);
                AppUtils.getPrefs(this).edit().putBoolean(prefKey, true).apply();
            }
        }
    }

    private void launchDefaultTrackers(View view) {
        startActivity(new Intent(this, DefaultTrackers.class));
    }

    private void toggleDeleteFiles(View view) {
        // The default here is true, matching the one loadSettings uses when it first shows this
        // switch.
        toggleSetting(binding.content.deleteFiles, getString(2131951655), true);
    }

    private void openStopSeedingSettings(View view) {
        showStopSeedingDialog();
    }

    private void toggleStreaming(View view) {
        toggleSetting(binding.content.streaming, getString(2131952263), true);
    }

    private void openWebSeedingScreen(View view) {
        openPreferenceActivity(WebSeedingScreen.class, getString(2131952367));
    }

    private void openDhtScreen(View view) {
        openPreferenceActivity(DhtScreen.class, getString(2131952236));
    }

    private void openNetworkScreen(View view) {
        openPreferenceActivity(NetworkScreen.class, getString(2131952238));
    }

    private void openConnectionScreen(View view) {
        openPreferenceActivity(ConnectionScreen.class, getString(2131952235));
    }

    private void openEncryptionScreen(View view) {
        openPreferenceActivity(EncryptionScreen.class, getString(2131952237));
    }

    /**
     * For the name and port buttons, cancel() runs before the save or refresh. It fires the detach
     * listener, and because the dialog is no longer showing, refreshViews passes its guard and
     * rebuilds both dialog views with the stored values.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.host_apply:
                nameDialog.cancel();
                saveName();
                break;
            case R.id.host_cancel:
                nameDialog.cancel();
                refreshViews();
                break;
            case R.id.port_apply:
                portDialog.cancel();
                savePort();
                break;
            case R.id.port_cancel:
                // Refreshing after the dialog closes resets the input to the stored value for the
                // next time the dialog opens.
                portDialog.cancel();
                refreshViews();
                break;
            case R.id.safe_shutdown_apply:
                // Both buttons of this dialog only close it; nothing is stored.
                switchDialog.cancel();
                break;
            case R.id.safe_shutdown_cancel:
                switchDialog.cancel();
                break;
            case R.id.stop_seeding_apply:
                // Saving comes before closing so the dialog switch is read while its value is
                // still the user's choice.
                saveStopSeedingSetting();
                stopSeedingDialog.cancel();
                break;
            case R.id.stop_seeding_cancel:
                stopSeedingDialog.cancel();
                break;
        }
    }
}
