/*
 * Shows a settings screen for beta features. It has two toggles stored as boolean preferences,
 * descriptions that expand when tapped, feedback buttons that open an email with a prefilled
 * questionnaire, and a dialog that edits local service discovery, UPnP and NAT-PMP. onCreate wires
 * every view, initConfig copies stored values into the toggles, and exp_coll_text rebuilds a
 * description with a tappable read-less suffix when its expand control is tapped. The discovery
 * dialog opens only after the nearby permission check passes and only when TorrentManager hands
 * out a session. On apply it writes the three flags to the session when it can, and to the
 * settings repository in every path, with the shared preferences as the fallback store.
 */
package in.valletor.torrent.implemented;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.materialswitch.MaterialSwitch;

import in.valletor.torrent.R;
import app.feed.torrent.RepositoryProvider;
import engine.TorrentManager;
import in.valletor.torrent.core.model.session.TorrentSession;
import in.valletor.torrent.core.settings.SessionSettings;
import in.valletor.torrent.core.settings.SettingsRepository;
import app.format.AppHelper;
import in.valletor.torrent.databinding.ActivityBetaFeaturesBinding;
import in.valletor.torrent.ui.PermissionManager;

import java.util.concurrent.atomic.AtomicReference;

public class BetaFeatures extends AppCompatActivity {

    /**
     * Set in onCreate before any listener is registered; every handler and exp_coll_text reach
     * their views through it.
     */
    private ActivityBetaFeaturesBinding binding;
    /**
     * Both are loaded from string resources in onCreate before any click handler exists.
     * readLessText is the suffix exp_coll_text appends, so it must be set before that method runs.
     */
    String readMoreText;
    String readLessText;
    /**
     * Created in onCreate with a callback that reacts only to a denied nearby permission.
     */
    private PermissionManager permissionManager;
    /**
     * Non-null only from creation in show_local_discovery_dialog until its dismiss listener clears
     * it together with localDiscoveryLayout; the showing guard in that method relies on this.
     */
    private AlertDialog localDiscoveryDialog;
    private View localDiscoveryLayout;
    /**
     * Preference keys for the fallback copy of the three discovery flags; when a key is absent,
     * the dialog reads it as true.
     */
    private static final String KEY_LSD = "pref_lsd";
    private static final String KEY_UPNP = "pref_upnp";
    private static final String KEY_NATPMP = "pref_natpmp";

    /**
     * Rebuilds one of three descriptions, chosen by desc_from ("File_Manager", "Private_Torrent"
     * or "Local_Discovery"); any other value changes nothing, and desc_from must not be null. The
     * text is the resource string followed by readLessText, and every span covers only that
     * suffix. For example, with a 100-character description and a 9-character suffix the spans run
     * from 100 to 109, so only the suffix is styled and tappable. A true expandOnlyMode lifts the
     * line limit first; false keeps it and collapses with an end ellipsis on tap.
     */
    private void exp_coll_text(String desc_from, boolean expandOnlyMode) {
        // Loaded up front because both File_Manager branches use it; the other branches load their
        // own strings.
        String description = getString(R.string.system_file_manager_description);
        if (expandOnlyMode) {
            if (desc_from.equals("File_Manager")) {
                // Lifting the limit before setText lets the whole description plus suffix show;
                // the tap handler below restores the limit of 3 that onCreate sets.
                binding.content.systemFileManagerDescription.setMaxLines(Integer.MAX_VALUE);
                SpannableString spannableString = new SpannableString(description + readLessText);
                spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), description.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), description.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A tap on the suffix collapses to 3 lines only if the view is not already at 3,
                // and re-sets the same text so the suffix stays. It always shows the expand
                // control again, which the caller hid before calling this method.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Supporting2.globalLog("BetaFeatures", "onClick SpannableString", "onClick");
                        if (binding.content.systemFileManagerDescription.getMaxLines() != 3) {
                            binding.content.systemFileManagerDescription.setMaxLines(3);
                            binding.content.systemFileManagerDescription.setText(spannableString);
                        }
                        binding.content.systemFileManagerDescriptionExpColl.setVisibility(View.VISIBLE);
                    }
                }, description.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.content.systemFileManagerDescription.setText(spannableString);
                // LinkMovementMethod routes touches to the ClickableSpan; without it the suffix
                // would not respond to taps.
                binding.content.systemFileManagerDescription.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (desc_from.equals("Private_Torrent")) {
                String private_torrent_apply_description = getString(R.string.beta_private_torrent_summary);
                binding.content.showPrivateTorrentApplyDescription.setMaxLines(Integer.MAX_VALUE);
                SpannableString spannableString = new SpannableString(private_torrent_apply_description + readLessText);
                spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), private_torrent_apply_description.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), private_torrent_apply_description.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Supporting2.globalLog("BetaFeatures", "onClick SpannableString", "onClick");
                        if (binding.content.showPrivateTorrentApplyDescription.getMaxLines() != 3) {
                            binding.content.showPrivateTorrentApplyDescription.setMaxLines(3);
                            binding.content.showPrivateTorrentApplyDescription.setText(spannableString);
                        }
                        binding.content.showPrivateTorrentApplyDescriptionExpColl.setVisibility(View.VISIBLE);
                    }
                }, private_torrent_apply_description.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.content.showPrivateTorrentApplyDescription.setText(spannableString);
                binding.content.showPrivateTorrentApplyDescription.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (desc_from.equals("Local_Discovery")) {
                String localPeerDiscoveryDesc = getString(R.string.local_peers_discovery_perm_desc);
                binding.content.localDiscoveryDescription.setMaxLines(Integer.MAX_VALUE);
                SpannableString spannableString = new SpannableString(localPeerDiscoveryDesc + readLessText);
                // Unlike the other two descriptions, only bold is applied here, so the suffix
                // keeps the text view's own colour.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), localPeerDiscoveryDesc.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Supporting2.globalLog("BetaFeatures", "onClick SpannableString", "onClick");
                        if (binding.content.localDiscoveryDescription.getMaxLines() != 3) {
                            binding.content.localDiscoveryDescription.setMaxLines(3);
                            binding.content.localDiscoveryDescription.setText(spannableString);
                        }
                        binding.content.localDiscoveryDescriptionExpColl.setVisibility(View.VISIBLE);
                    }
                }, localPeerDiscoveryDesc.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.content.localDiscoveryDescription.setText(spannableString);
                binding.content.localDiscoveryDescription.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            // In this mode the line limit is left as it is and the expand control is not touched.
            // A tap collapses the view to 3 lines with an end ellipsis and does nothing when the
            // view is already at 3.
            if (desc_from.equals("File_Manager")) {
                SpannableString spannableString = new SpannableString(description + readLessText);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), description.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Supporting2.globalLog("BetaFeatures", "onClick SpannableString", "onClick");
                        if (binding.content.systemFileManagerDescription.getMaxLines() == 3) {
                            return;
                        }
                        binding.content.systemFileManagerDescription.setMaxLines(3);
                        binding.content.systemFileManagerDescription.setEllipsize(TextUtils.TruncateAt.END);
                        binding.content.systemFileManagerDescription.setText(spannableString);
                    }
                }, description.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.content.systemFileManagerDescription.setText(spannableString);
                binding.content.systemFileManagerDescription.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (desc_from.equals("Private_Torrent")) {
                String private_torrent_apply_description = getString(R.string.beta_private_torrent_summary);
                SpannableString spannableString = new SpannableString(private_torrent_apply_description + readLessText);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), private_torrent_apply_description.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Supporting2.globalLog("BetaFeatures", "onClick SpannableString", "onClick");
                        if (binding.content.showPrivateTorrentApplyDescription.getMaxLines() == 3) {
                            return;
                        }
                        binding.content.showPrivateTorrentApplyDescription.setMaxLines(3);
                        binding.content.showPrivateTorrentApplyDescription.setEllipsize(TextUtils.TruncateAt.END);
                        binding.content.showPrivateTorrentApplyDescription.setText(spannableString);
                    }
                }, private_torrent_apply_description.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.content.showPrivateTorrentApplyDescription.setText(spannableString);
                binding.content.showPrivateTorrentApplyDescription.setMovementMethod(LinkMovementMethod.getInstance());
            } else if ("Local_Discovery".equals(desc_from)) {
                String localPeerDiscoveryDesc = getString(R.string.local_peers_discovery_perm_desc);
                SpannableString spannableString = new SpannableString(localPeerDiscoveryDesc + readLessText);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), localPeerDiscoveryDesc.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Supporting2.globalLog("BetaFeatures", "onClick SpannableString", "onClick");
                        if (binding.content.localDiscoveryDescription.getMaxLines() == 3) {
                            return;
                        }
                        binding.content.localDiscoveryDescription.setMaxLines(3);
                        binding.content.localDiscoveryDescription.setEllipsize(TextUtils.TruncateAt.END);
                        binding.content.localDiscoveryDescription.setText(spannableString);
                    }
                }, localPeerDiscoveryDesc.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.content.localDiscoveryDescription.setText(spannableString);
                binding.content.localDiscoveryDescription.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Reads a flag from the preferences returned by Supporting2.getSharedPrefs, giving
     * defaultValue when the key is absent; the feedback buttons use it to report whether a feature
     * is on.
     */
    private boolean getConfig(String prefKey, boolean defaultValue) {
        return Supporting2.getSharedPrefs(this).getBoolean(prefKey, defaultValue);
    }

    /**
     * Copies the two stored flags into their switches. The keys and the false defaults must match
     * those passed to Theme_Supporting.switchChanger in onCreate, or a switch would show a
     * different value than the one the row toggles.
     */
    private void initConfig() {
        // File Manager
        Theme_Supporting.setSwitchValue(binding.content.fileManagerSwitchLayout.switchLayout.switchWidget, getConfig("enable_system_file_manager", false));

        // Show Private Torrent
        Theme_Supporting.setSwitchValue(binding.content.showPrivateTorrentSwitchLayout.switchLayout.switchWidget, getConfig("enable_private_torrent_selection", false));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme and edge-to-edge mode are applied before super.onCreate and before inflation,
        // so the views are built with the chosen theme and not the manifest's.
        int appTheme = ThemePrefs.getThemeStyle(this);
        setTheme(appTheme);
        Supporting2.setEdgeToEdge(this);
        super.onCreate(savedInstanceState);

        binding = ActivityBetaFeaturesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        // The callback names the platform permission checked for the running OS level:
        // NEARBY_WIFI_DEVICES from Android 13 (TIRAMISU) up, ACCESS_FINE_LOCATION below it. A
        // grant does not open the discovery dialog by itself; the user taps the button again.
        permissionManager = new PermissionManager(this, new PermissionManager.Callback() {
            @Override
            public void onNearbyResult(boolean nearbyGranted, boolean isFirstTimeAsked) {
                Supporting2.globalLog("BetaFeatures", "onNearbyResult:" + nearbyGranted + ", " + isFirstTimeAsked, "d");
                if (!nearbyGranted) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        AppHelper.showToast(BetaFeatures.this, "NEARBY_WIFI_DEVICES Permission Not Granted!", 1);
                    } else {
                        AppHelper.showToast(BetaFeatures.this, "ACCESS_FINE_LOCATION Permission Not Granted!", 1);
                    }
                }
            }

            @Override
            public void onNotificationResult(boolean notificationGranted, boolean isFirstTimeAsked) {
            }

            @Override
            public void onStorageResult(boolean storageGranted, boolean isFirstTimeAsked) {

            }
        });

        // Loaded before the listeners below are registered, because exp_coll_text reads
        // readLessText whenever an expand control is tapped.
        readMoreText = getString(R.string.read_more);
        readLessText = getString(R.string.read_less);

        // A tap anywhere on the row toggles the switch and stores it under the same key and
        // default that initConfig reads.
        binding.content.fileManagerSwitchLayout.layout.setOnClickListener(v -> Theme_Supporting.switchChanger(BetaFeatures.this, binding.content.fileManagerSwitchLayout.switchLayout.switchWidget, "enable_system_file_manager", false));
        binding.content.showPrivateTorrentSwitchLayout.layout.setOnClickListener(v -> Theme_Supporting.switchChanger(BetaFeatures.this, binding.content.showPrivateTorrentSwitchLayout.switchLayout.switchWidget, "enable_private_torrent_selection", false));
        // Each expand control hides itself and shows the full description; the read-less suffix
        // that exp_coll_text adds makes the control visible again.
        binding.content.systemFileManagerDescriptionExpColl.setOnClickListener(view -> {
            binding.content.systemFileManagerDescriptionExpColl.setVisibility(View.GONE);
            exp_coll_text("File_Manager", true);
        });
        binding.content.showPrivateTorrentApplyDescriptionExpColl.setOnClickListener(view -> {
            binding.content.showPrivateTorrentApplyDescriptionExpColl.setVisibility(View.GONE);
            exp_coll_text("Private_Torrent", true);
        });
        binding.content.localDiscoveryDescriptionExpColl.setOnClickListener(view -> {
            binding.content.localDiscoveryDescriptionExpColl.setVisibility(View.GONE);
            exp_coll_text("Local_Discovery", true);
        });
        // The questionnaire reports the stored flag as it is at the moment of the tap, so the
        // email reflects the current switch value.
        binding.content.systemFileManagerFeedbackBtn.setOnClickListener(view -> {
            String questionnaire = "Please Answer Prefilled Below Questions" + "\n" + "Feature Enabled: " + (getConfig("enable_system_file_manager", false) ? "Yes" : "No") + "\n" + " Q) Is The Feature Working As Expected?" + "\n" + " A)... " + "\n\n" + " Q) Have You Identified Any Bugs?" + "\n" + " A)... " + "\n\n" + " Q) Any Suggestions or Improvements Of This Features?" + "\n" + " A)... ";
            Supporting.send_email(BetaFeatures.this, "Feedback On File Manager(Beta) (Torrent Pro)", questionnaire);
        });
        binding.content.showPrivateTorrentApplyFeedbackBtn.setOnClickListener(view -> {
            String questionnaire = "Please Answer Prefilled Below Questions" + "\n" + "Feature Enabled: " + (getConfig("enable_private_torrent_selection", false) ? "Yes" : "No") + "\n" + " Q) Is The Feature Working As Expected?" + "\n" + " A)... " + "\n\n" + " Q) Have You Identified Any Bugs?" + "\n" + " A)... " + "\n\n" + " Q) Any Suggestions or Improvements Of This Features?" + "\n" + " A)... ";
            Supporting.send_email(BetaFeatures.this, "Is Private Torrent (Beta) (Torrent Pro)", questionnaire);
        });
        // For local discovery the reported state is whether the nearby permission is granted, not
        // a preference value.
        binding.content.localDiscoveryFeedbackBtn.setOnClickListener(view -> {
            String questionnaire = "Please Answer Prefilled Below Questions" + "\n" +
                    "Permission Enabled: " + (PermissionManager.checkNearbyPermission(BetaFeatures.this) ? "Yes" : "No") +
                    "\n" + " Q) Is The Feature Working As Expected?" + "\n" + " A)... " +
                    "\n\n" + " Q) Have You Identified Any Bugs?" + "\n" + " A)... " +
                    "\n\n" + " Q) Any Suggestions or Improvements Of This Features?" + "\n" +
                    " A)... ";
            Supporting.send_email(BetaFeatures.this, "Feedback On Local Discovery of Peers/Seeders(Beta) (Torrent Pro)", questionnaire);
        });
        binding.content.speedtestFeedbackBtn.setOnClickListener(v -> {
            String questionnaire = "Please Answer Prefilled Below Questions" + "\n" + " Q) Is The Feature Working As Expected?" + "\n" + " A)... " + "\n\n" + " Q) Have You Identified Any Bugs?" + "\n" + " A)... " + "\n\n" + " Q) Any Suggestions or Improvements Of This Features?" + "\n" + " A)... ";
            Supporting.send_email(BetaFeatures.this, "Feedback On Speedtest(Beta) (Torrent Pro)", questionnaire);
        });
        binding.content.requestFeatureBtn.setOnClickListener(v -> {
            String questionnaire = "Please Answer Prefilled Below Questions" + "\n" + " Q) What Is The Name OF The Feature You Want?" + "\n" + " A)..." + "\n\n" + " Q) What Is The Purpose Of The Feature?" + "\n" + " A)... " + "\n\n" + " Q) Where Should Be It Located In The App?" + "\n" + " A)... " + "\n\n" + " Q) Any References Of The Feature?" + "\n" + " A)... ";
            Supporting.send_email(BetaFeatures.this, "Request Feature (Torrent Pro)", questionnaire);
        });
        // Passes no subject and no body, unlike the other email buttons.
        binding.content.mailTo.setOnClickListener(view -> {
            Supporting.send_email(BetaFeatures.this, null, null);
        });
        binding.content.peersCountryFlagLink.setOnClickListener(v -> {
            startActivity(new Intent(BetaFeatures.this, Settings3_Adv.class));
        });
        // The network check comes first, so this button does not start Speedtest without a network
        // and shows an error instead.
        binding.content.speedtestBtn.setOnClickListener(v -> {
            if (!AppStartHelper.isNetworkAvailable(BetaFeatures.this)) {
                AppHelper.showNetworkError(BetaFeatures.this);
            } else {
                Intent speeTest = new Intent(BetaFeatures.this, Speedtest.class);
                BetaFeatures.this.startActivity(speeTest);
            }
        });
        // Without the nearby permission only the permission request runs; the dialog opens on a
        // later tap once the permission has been granted.
        binding.content.localDiscoverySwitchLayout.btn.setOnClickListener(v -> {
            if (!PermissionManager.checkNearbyPermission(BetaFeatures.this)) {
                permissionManager.permission_dialog_nearBy();
                return;
            }
            show_local_discovery_dialog();
        });
        // Shows the caution message with a single thumbs-up button. Both handlers are empty, so
        // the dialog only informs the user.
        binding.fab.setOnClickListener(view -> {
            String title = getString(R.string.caution);
            String message = getString(R.string.beta_features_caution_msg);
            new BaseDialog(BetaFeatures.this, title, message, "👍", null, true) {
                @Override
                public void onPositiveButtonClicked() {

                }

                @Override
                public void onNegativeButtonClicked() {

                }
            }.showDialog();
        });
        SpannableString spannableString = new SpannableString(readMoreText);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, readMoreText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 0, readMoreText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        initConfig();
        // The file manager card is hidden when Supporting2 reports the global or Indus build and
        // Supporting3 does not report a debug build. Its switch and stored value are still
        // initialised above.
        if ((Supporting2.isGlobalVersion() || Supporting2.isIndusVersion()) && !Supporting3.isDebug()) {
            binding.content.systemFileManagerCard.setVisibility(View.GONE);
        }
        // On a TV screen the expand controls are hidden and the descriptions keep the line limit
        // from the layout. Elsewhere they start collapsed at 3 lines, the value the read-less taps
        // in exp_coll_text compare against, so changing one means changing both.
        if (Supporting3.isTvScreen(BetaFeatures.this)) {
            binding.content.systemFileManagerDescriptionExpColl.setVisibility(View.GONE);
            binding.content.showPrivateTorrentApplyDescriptionExpColl.setVisibility(View.GONE);
            binding.content.localDiscoveryDescriptionExpColl.setVisibility(View.GONE);
        } else {
            binding.content.systemFileManagerDescription.setMaxLines(3);
            binding.content.showPrivateTorrentApplyDescription.setMaxLines(3);
            binding.content.localDiscoveryDescription.setMaxLines(3);
        }

        // handle edge to edge
        View rootView = getWindow().getDecorView().getRootView();
        // Insets go to the toolbar and the scroll view so their content is not drawn under the
        // system bars in edge-to-edge mode.
        Supporting2.applyInsetsToAboutView(rootView, binding.toolbar, binding.content.nestedScrollView);
    }

    /**
     * Builds and shows the dialog with three switches for local service discovery, UPnP and
     * NAT-PMP. When called from a click handler on the UI thread, runOnUiThread runs the block at
     * once, so localDiscoveryDialog is already set by the time the show call at the end is
     * reached. No dialog is built when obtainSession returns null.
     */
    private void show_local_discovery_dialog() {
        runOnUiThread(() -> {
            // A dialog cannot be attached to an activity that is finishing or destroyed, so
            // nothing is built then.
            if (isFinishing() || isDestroyed()) {
                return;
            }

            // A second tap while the dialog is open builds nothing new.
            if (localDiscoveryDialog != null && localDiscoveryDialog.isShowing()) {
                return;
            }

            // A fresh layout is inflated on each call with no parent, because the dialog becomes
            // its parent.
            localDiscoveryLayout = getLayoutInflater().inflate(R.layout.cutsom_local_discovery_dialog, null);
            MaterialSwitch switchLocalDiscovery = localDiscoveryLayout.findViewById(R.id.switch_lsd);
            MaterialSwitch switchUPnP = localDiscoveryLayout.findViewById(R.id.switch_upnp);
            MaterialSwitch switchNatPmP = localDiscoveryLayout.findViewById(R.id.switch_natpmp);
            MaterialButton dialogCuttingBtn = localDiscoveryLayout.findViewById(R.id.battery_cancel);
            MaterialButton dialogAcceptBtn = localDiscoveryLayout.findViewById(R.id.battery_apply);

            SharedPreferences sharedPrefs = Supporting2.getSharedPrefs(BetaFeatures.this);
            TorrentManager instance = TorrentManager.getInstance(BetaFeatures.this);
            SettingsRepository settingsRepository = RepositoryProvider.getSettingsRepository(BetaFeatures.this);
            TorrentSession session = instance.obtainSession(this);
            if (session != null) {
                // Failures of getSettings are swallowed. A null result selects the
                // shared-preferences branch, where each absent key reads as true.
                SessionSettings sessionSettings = null;
                try {
                    sessionSettings = session.getSettings();
                } catch (Exception e) {
                }
                if (sessionSettings != null) { // use settingsRepository
                    // When the session has settings, the switches show the repository values
                    // rather than the session's own fields.
                    switchLocalDiscovery.setChecked(settingsRepository.enableLsd());
                    switchUPnP.setChecked(settingsRepository.enableUpnp());
                    switchNatPmP.setChecked(settingsRepository.enableNatPmp());
                } else { // use shared config prefs
                    switchLocalDiscovery.setChecked(sharedPrefs.getBoolean(KEY_LSD, true));
                    switchUPnP.setChecked(sharedPrefs.getBoolean(KEY_UPNP, true));
                    switchNatPmP.setChecked(sharedPrefs.getBoolean(KEY_NATPMP, true));
                }
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(BetaFeatures.this, 0).setView(localDiscoveryLayout);
                builder.setCancelable(true);
                // Cancel and dismiss both detach the layout from its parent. Dismiss also clears
                // both fields, so the next call starts fresh and the showing guard finds no
                // dialog.
                builder.setOnCancelListener(dialog -> {
                    if (localDiscoveryLayout != null && localDiscoveryLayout.getParent() != null) {
                        ((ViewGroup) localDiscoveryLayout.getParent()).removeView(localDiscoveryLayout);
                    }
                });
                localDiscoveryDialog = builder.create();
                localDiscoveryDialog.setOnDismissListener(dialog -> {
                    if (localDiscoveryLayout != null && localDiscoveryLayout.getParent() != null) {
                        ((ViewGroup) localDiscoveryLayout.getParent()).removeView(localDiscoveryLayout);
                    }
                    localDiscoveryDialog = null;
                    localDiscoveryLayout = null;
                });

                // Dismissing here runs the dismiss listener, which clears the dialog fields.
                dialogCuttingBtn.setOnClickListener(v -> {
                    if (localDiscoveryDialog != null && localDiscoveryDialog.isShowing()) {
                        localDiscoveryDialog.dismiss();
                    }
                });
                // The settings are read once when the dialog is built and reused at apply time. A
                // failed read leaves the reference empty, so apply takes the shared-preferences
                // path.
                AtomicReference<SessionSettings> reference = new AtomicReference<>();
                try {
                    reference.set(session.getSettings());
                } catch (Exception e) {
                }
                dialogAcceptBtn.setOnClickListener(v -> {
                    boolean localDiscoveryService = switchLocalDiscovery.isChecked();
                    boolean upnpService = switchUPnP.isChecked();
                    boolean natPmPService = switchNatPmP.isChecked();

                    SessionSettings sessionSettings2 = reference.get();
                    if (sessionSettings2 != null) { // use torrent session
                        // A new SessionSettings is built from the captured one, and only the three
                        // discovery flags are assigned on it before it is handed to the session.
                        SessionSettings newSessionSettings = new SessionSettings(sessionSettings2);
                        newSessionSettings.lsdEnabled = localDiscoveryService;
                        newSessionSettings.upnpEnabled = upnpService;
                        newSessionSettings.natPmpEnabled = natPmPService;
                        // If setSettings or a repository write throws, the catch stores the flags
                        // in the shared preferences and writes the repository again, so the choice
                        // is kept even when the session call fails.
                        try {
                            // to update
                            session.setSettings(newSessionSettings,true);
                            settingsRepository.enableLsd(localDiscoveryService);
                            settingsRepository.enableUpnp(upnpService);
                            settingsRepository.enableNatPmp(natPmPService);
                        } catch (Exception e) {
                            sharedPrefs.edit().putBoolean(KEY_LSD, localDiscoveryService).putBoolean(KEY_UPNP, upnpService).putBoolean(KEY_NATPMP, natPmPService).apply();
                            settingsRepository.enableLsd(localDiscoveryService);
                            settingsRepository.enableUpnp(upnpService);
                            settingsRepository.enableNatPmp(natPmPService);
                        }
                    } else { // use shared config prefs
                        // With no captured settings, the flags go to both the shared preferences
                        // and the repository.
                        sharedPrefs.edit().putBoolean(KEY_LSD, localDiscoveryService).putBoolean(KEY_UPNP, upnpService).putBoolean(KEY_NATPMP, natPmPService).apply();
                        settingsRepository.enableLsd(localDiscoveryService);
                        settingsRepository.enableUpnp(upnpService);
                        settingsRepository.enableNatPmp(natPmPService);
                    }
                    // Dismissing runs the dismiss listener, which clears localDiscoveryDialog and
                    // localDiscoveryLayout.
                    if (localDiscoveryDialog != null && localDiscoveryDialog.isShowing()) {
                        localDiscoveryDialog.dismiss();
                    }
                });
            }
        });
        // the dialog is not created when no torrent session is available
        if (localDiscoveryDialog != null) {
            localDiscoveryDialog.show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        return super.onSupportNavigateUp();
    }
}
