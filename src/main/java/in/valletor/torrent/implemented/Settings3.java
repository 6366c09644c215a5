/*
 * Settings screen that loads stored preferences into switch rows, edits battery, anonymous-mode
 * and VPN-only options in modal dialogs, picks a theme colour and progress-bar style in bottom
 * sheets, and handles the remove-ads in-app purchase through Play Billing. onCreate inflates the
 * three dialog views once and wires the listeners, and onResume calls loadPreferences so the rows
 * match the stored values each time the screen returns. Dialog Apply buttons write preferences and
 * notify SettingsActionManager; Cancel buttons re-read preferences into the dialog switches.
 * Billing work starts from checkBillingPurchase, which connects and then either queries the
 * product to buy it or queries existing purchases; results are written to the show-ads preference
 * and shown by updateRemoveAdsUi. Theme and progress choices set progressUpdated and fabUpdated,
 * which survive recreation through the saved state and go back to the caller on back press.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.common.collect.ImmutableList;

import app.feed.torrent.RepositoryProvider;
import in.valletor.torrent.databinding.ActivitySettings3Binding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.format.AppHelper;
import in.valletor.torrent.R;
import in.valletor.torrent.core.settings.SettingsRepository;

import java.util.List;
import java.util.Objects;

/**
 * Serves as the click listener for the dialog buttons and link rows, the checked-change listener
 * for the battery dialog switches, and the purchases listener that onCreate registers on
 * billingClient.
 */
public class Settings3 extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PurchasesUpdatedListener {

    // ================= CONSTANTS =================
    public static final String EXTRA_PROGRESSBAR_UPDATED = "update_progressbar";
    /**
     * Used both as a result extra in onBackPressed and as a saved-state key, so the two uses must
     * stay in step.
     */
    public static final String EXTRA_FAB_UPDATED = "update_fab";
    /**
     * Keys into the shared preferences; PREF_M3_THEME holds a colour name such as "green" or "sky
     * blue", and PREF_SPEED_UNITS holds "bits" or "bytes".
     */
    public static final String PREF_ADAPTIVE_THEME = "adaptive_theme";
    public static final String PREF_M3_THEME = "M3theme";
    public static final String PREF_SAVE_BATTERY = "save_battery";
    public static final String PREF_SHOW_SEQUENTIAL = "show_sequential_download";
    /**
     * Set to false once the remove-ads product is found owned and to true otherwise;
     * handlePurchase writes the same key through the literal "show_ads".
     */
    public static final String PREF_SHOW_ADS = "show_ads";
    public static final String PREF_SHOW_QUOTES = "show_quotes";
    public static final String PREF_VPN_ONLY = "vpn_only";
    public static final String PREF_SPEED_UNITS = "speed_units";
    /**
     * Holds "circle" or "horizontal"; any other stored value is treated like "circle" by
     * loadPreferences and buildProgressSheet.
     */
    public static final String PREF_PROGRESSBAR_STYLE = "progressbar_style";
    /**
     * Written to the separate "PREFERENCE" file, not the store returned by AppUtils.getPrefs.
     */
    public static final String PREF_VERIFY_PURCHASE = "verify_purchase";
    /**
     * Compared only against the keys of the launching intent's extras in verifyPurchases, never
     * read from preferences.
     */
    public static final String PREF_REMOVE_ADS = "Remove_Ads";
    public static final String PREF_ANONYMOUS_MODE = "anonymous_mode";
    // ================= MANAGERS =================
    ActivitySettings3Binding binding;
    /**
     * Built in onCreate with this activity as the purchases listener; onDestroy ends the
     * connection only when it is connected.
     */
    private BillingClient billingClient;
    /**
     * Same store as AppUtils.getPrefs(this), fetched once in onCreate.
     */
    SharedPreferences preferences;
    /**
     * One editor created in onCreate and reused by the billing callbacks and saveAnonymousPref;
     * each apply commits everything pending on it, not just the line before.
     */
    SharedPreferences.Editor prefsEditor;
    /**
     * Created near the end of onCreate; refreshAds, posted two seconds later, relies on it being
     * set by then.
     */
    UpdateManager adManager;
    private SettingsRepository privacyManager;
    // ================= DIALOGS =================
    MaterialAlertDialogBuilder batteryDialogBuilder, adsDialogBuilder, vpnDialogBuilder;
    /**
     * Created once in onCreate; their content views are rebuilt each time a sheet opens.
     */
    BottomSheetDialog themeSheet, progressSheet;
    /**
     * Inflated once with no parent and reused; each show method detaches the view from its old
     * dialog first because a view can belong to only one parent.
     */
    private View batteryDialogView, adsDialogView, vpnDialogView;
    /**
     * Null until the matching dialog is first shown, so the cancel and apply cases in onClick
     * assume the dialog has been opened.
     */
    private AlertDialog batteryDialog, adsDialog, vpnDialog;
    // ================= BATTERY PREFERENCES =================
    String batterySaverKey, batteryThresholdKey, batteryPercentKey;
    /**
     * Default 15; the seek bar updates it on every move and clamps it to 5..90 on release, and
     * saveBatterySettings stores it only when the threshold switch is on.
     */
    int batteryThresholdPercent = 15;
    // ================= THEME =================
    String selectedTheme;
    /**
     * Set when a new progress-bar style is applied; returned to the caller by onBackPressed.
     */
    boolean progressUpdated = false;
    /**
     * Set when a theme is applied; kept across the recreate that follows through
     * onSaveInstanceState and onRestoreInstanceState.
     */
    boolean fabUpdated = false;
    /**
     * True only while loadPreferences checks the beta button, so the resulting channel callback
     * does not show a toast.
     */
    boolean suppressChannelToast = false;
    // ================= UI COMPONENTS =================
    SwitchCompat batterySaverSwitch, anonymousSwitch, vpnSwitch, batteryThresholdSwitch, batteryExtraSwitch, adaptiveThemeSwitch;
    /**
     * Lives inside the battery dialog view, not the main layout.
     */
    SeekBar thresholdSeekBar;
    TextView thresholdLabel, adsTitleText;
    Button batteryResetButton, batteryApplyButton, adsResetButton, adsApplyButton, vpnResetButton, vpnSaveButton;
    RelativeLayout batteryLayout, adsLayout;
    // ================= THEME SHEET UI =================
    View themeSheetView;
    /**
     * When the adaptive theme is on it is dimmed, its children stop taking clicks, and the
     * container itself stays clickable so taps reach showAdaptiveToast.
     */
    ConstraintLayout themeOptionsContainer;
    CardView themeCardYellow, themeCardGrey, themeCardRed, themeCardGreen, themeCardSkyBlue, themeCardViolet;
    Button themeButtonFirst, themeButtonSecond;
    LinearLayout themeLinearLayout, progressLayout, themeToggleLayout;
    // ================= PROGRESS SHEET =================
    View progressSheetView;
    /**
     * Pending style picked in the sheet; written to preferences only by applyProgressStyle.
     */
    String progressStyle;
    Button progressButtonOne, progressButtonTwo;
    // ================= OTHER =================
    CoordinatorLayout mainCoordinatorLayout;
    /**
     * Assigned in onCreate; applyThemeColors tints it, which is only reached from theme sheet
     * handlers after onCreate has run.
     */
    FloatingActionButton supportFab;

    // ================= VERIFY PURCHASES =================
    private void verifyPurchases() {
        // Only Play Store builds contact billing; other builds mark the remove-ads row as not
        // bought and clear the verify flag.
        if (AppUtils.isPlayStoreBuild(this)) {
            // With no network nothing is queried and the verify flag keeps its value.
            if (AppStartHelper.isNetworkAvailable(this)) {
                // Each extra starts its own billing connection: a key of Remove_Ads with the
                // string "True" starts a purchase, and any other key, or a non-string value that
                // reads as null, starts an ownership check. A bundle with no keys starts nothing,
                // while a missing bundle starts one check.
                if (getIntent().getExtras() != null) {
                    for (String key : getIntent().getExtras().keySet()) {
                        String value = getIntent().getExtras().getString(key);
                        if (value != null) {
                            if (key.equals(PREF_REMOVE_ADS) && value.equals("True"))
                                checkBillingPurchase("purchase");
                            else checkBillingPurchase("check");
                        } else checkBillingPurchase("check");
                    }
                } else checkBillingPurchase("check");
                // The flag is cleared as soon as the queries are started, without waiting for
                // their results.
                getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean(PREF_VERIFY_PURCHASE, false).apply();
                AppStartHelper.isInterstitialAllowed(this, true);
            }
        } else {
            // The non-Play path never touches billingClient, so the show-ads preference is left as
            // it is.
            updateRemoveAdsUi(false);
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean(PREF_VERIFY_PURCHASE, false).apply();
            AppStartHelper.isInterstitialAllowed(this, true);
        }
    }

    /**
     * Copies the stored VPN-only flag, default false, into both the row switch and the dialog
     * switch, dropping any unsaved dialog change.
     */
    private void restoreVpnSwitch() {
        boolean vpnOnly = preferences.getBoolean(PREF_VPN_ONLY, false);
        ThemeHelper.setSwitchChecked(binding.content.vpnOnly.switchLayout.switchWidget, vpnOnly);
        vpnSwitch.setChecked(vpnOnly);
    }

    /**
     * Reads from the same store as preferences; used where the default value differs per key.
     */
    private boolean getPrefBoolean(String key, boolean defValue) {
        return AppUtils.getPrefs(this).getBoolean(key, defValue);
    }

    /**
     * Purchase state 1 is PURCHASED in Play Billing. An unacknowledged purchase is acknowledged
     * first and the UI and "show_ads" change inside the acknowledge callback, whatever code it
     * returns; an acknowledged one updates at once.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == 1) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        updateRemoveAdsUi(true);
                        prefsEditor.putBoolean("show_ads", false);
                        prefsEditor.apply();
                    }
                });
            } else {
                updateRemoveAdsUi(true);
                prefsEditor.putBoolean("show_ads", false);
                prefsEditor.apply();
            }
        } else {
            // Pending or other states show the not-removed text but leave the show-ads preference
            // untouched.
            updateRemoveAdsUi(false);
        }
    }

    // ================= HELPER: PREFERENCES =================
    private void loadPreferences() {
        // Runs on every resume; defaults differ per key: adaptive theme, battery saving and quotes
        // default to on, and the rest to off.
        ThemeHelper.dynamicColorEnabled = getPrefBoolean(PREF_ADAPTIVE_THEME, true);
        selectedTheme = AppUtils.getPrefs(this).getString(PREF_M3_THEME, "green");

        ThemeHelper.setSwitchChecked(binding.content.battery.switchLayout.switchWidget, getPrefBoolean(PREF_SAVE_BATTERY, true));
        // These keys come from string resources, so renaming a resource changes which preference
        // is read.
        ThemeHelper.setSwitchChecked(binding.content.autoShut.switchLayout.switchWidget, getPrefBoolean(getString(2131952322), false));
        ThemeHelper.setSwitchChecked(binding.content.sequential.switchLayout.switchWidget, getPrefBoolean(PREF_SHOW_SEQUENTIAL, false));
        ThemeHelper.setSwitchChecked(binding.content.identity.switchLayout.switchWidget, getPrefBoolean(getString(2131952246), false));
        ThemeHelper.setSwitchChecked(binding.content.autoStart.switchLayout.switchWidget, getPrefBoolean(getString(2131952251), false));
        ThemeHelper.setSwitchChecked(binding.content.showQuotes.switchLayout.switchWidget, getPrefBoolean(PREF_SHOW_QUOTES, true));
        ThemeHelper.setSwitchChecked(binding.content.wifiOnly.switchLayout.switchWidget, getPrefBoolean(getString(2131952333), false));
        ThemeHelper.setSwitchChecked(binding.content.vpnOnly.switchLayout.switchWidget, getPrefBoolean(PREF_VPN_ONLY, false));

        // Only "bytes" is checked here; the bits button keeps whatever checked state the layout
        // gives it.
        if (AppUtils.getPrefs(this).getString(PREF_SPEED_UNITS, "bits").equals("bytes"))
            binding.content.speedUnits.speedButton.check(R.id.bytes_button);
        // The flag wraps the programmatic check so onUpdateChannelChecked saves the value without
        // a toast; a stored "stable" leaves the group as the layout set it.
        if (AppUtils.getPrefs(this).getString("app_update_channel_manual","stable").equals("beta")){
            suppressChannelToast = true;
            binding.content.checkUpdates.updateChannelButton.check(R.id.update_beta_button);
            suppressChannelToast = false;
        }

        // Only the horizontal style changes the summary; for "circle" the layout's text stays.
        if (AppUtils.getPrefs(this).getString(PREF_PROGRESSBAR_STYLE, "circle").equals("horizontal"))
            binding.content.progressbar.summary.setText(getString(2131952481));
        binding.content.theme.colorCard.setCardBackgroundColor(ThemeHelper.getThemeColor(this, selectedTheme));
        // The manual update row is hidden when the signature check fails, which also keeps its
        // click case in onClick unreachable.
        if (!AppUtils.checkManualUpdateSignature(this))
            binding.content.checkUpdates.layout.setVisibility(View.GONE);

        // The update row title changes when UpdateManager reports that the download is not
        // outdated.
        if (!UpdateManager.isDownloadOutdated(this)){
            binding.content.checkUpdates.title.setText(getString(2131952631));
        }

    }

    // ================= HELPER: BOTTOM SHEETS =================
    private void buildProgressSheet() {
        // A fresh view is inflated each time the sheet opens, so the highlight and progressStyle
        // start from the stored style rather than an earlier unsaved pick.
        progressSheetView = getLayoutInflater().inflate(2131558650, null);
        LinearLayout progressCircleLayout = progressSheetView.findViewById(R.id.progress_circle);
        LinearLayout progressLineFlatLayout = progressSheetView.findViewById(R.id.progress_horizontal);
        progressButtonOne = progressSheetView.findViewById(R.id.progress_apply);
        progressButtonTwo = progressSheetView.findViewById(R.id.progress_cancel);
        progressLayout = progressSheetView.findViewById(R.id.dialog_background);
        ImageView ivProgressCircle = progressSheetView.findViewById(R.id.progress_circle_logo);
        ImageView ivProgressLineFlat = progressSheetView.findViewById(R.id.progress_horizontal_logo);
        progressStyle = AppUtils.getPrefs(this).getString(PREF_PROGRESSBAR_STYLE, "circle");

        // The two background drawables are swapped so that the row for the stored style gets the
        // first one and the other row the second.
        if (AppUtils.getPrefs(this).getString(PREF_PROGRESSBAR_STYLE, "circle").equals("horizontal")) {
            progressLineFlatLayout.setBackground(AppCompatResources.getDrawable(this, 2131231145));
            progressCircleLayout.setBackground(AppCompatResources.getDrawable(this, 2131231146));
        } else {
            progressCircleLayout.setBackground(AppCompatResources.getDrawable(this, 2131231145));
            progressLineFlatLayout.setBackground(AppCompatResources.getDrawable(this, 2131231146));
        }

        // The horizontal handler takes the rows in reverse order, so its first parameter is the
        // horizontal row.
        progressCircleLayout.setOnClickListener(v -> selectCircleStyle(progressCircleLayout, progressLineFlatLayout, v));
        progressLineFlatLayout.setOnClickListener(v -> selectHorizontalStyle(progressLineFlatLayout, progressCircleLayout, v));
        progressButtonOne.setOnClickListener(this::applyProgressStyle);
        progressButtonTwo.setOnClickListener(this::dismissProgressSheet);
        // When getCurrentNightMode returns 2 the sheet background uses another drawable.
        if (AppHelper.getCurrentNightMode(this) == 2)
            progressLayout.setBackground(AppCompatResources.getDrawable(this, 2131231173));
        // requireNonNull throws if the sheet has no window, instead of failing later at
        // setDimAmount.
        progressSheet.setContentView(progressSheetView);
        Objects.requireNonNull(progressSheet.getWindow()).setDimAmount(0.25f);
    }

    // ================= BUILD THEME SHEET =================
    private void buildThemeSheet() {
        // The sheet view and all card fields are rebuilt on each open, so highlightThemeCard and
        // applyThemeColors always act on the sheet opened most recently.
        themeSheetView = getLayoutInflater().inflate(2131558656, null);
        themeToggleLayout = themeSheetView.findViewById(R.id.adaptive_Switch_Layout);
        adaptiveThemeSwitch = themeSheetView.findViewById(R.id.switch_layout);
        themeToggleLayout.setOnClickListener(this::toggleAdaptiveTheme);

        themeOptionsContainer = themeSheetView.findViewById(R.id.theme_selection_layout);
        themeCardViolet = themeSheetView.findViewById(R.id.card_violet);
        themeCardSkyBlue = themeSheetView.findViewById(R.id.card_sky_blue);
        themeCardRed = themeSheetView.findViewById(R.id.card_red);
        themeCardGreen = themeSheetView.findViewById(R.id.card_green);
        themeCardGrey = themeSheetView.findViewById(R.id.card_grey);
        themeCardYellow = themeSheetView.findViewById(R.id.card_yellow);

        themeButtonFirst = themeSheetView.findViewById(R.id.theme_apply);
        themeButtonSecond = themeSheetView.findViewById(R.id.theme_cancel);
        themeLinearLayout = themeSheetView.findViewById(R.id.dialog_background);

        // The switch is set before its listener is attached at the end of this setup, so restoring
        // the stored value does not run onAdaptiveCheckedChanged.
        ThemeHelper.setSwitchChecked(adaptiveThemeSwitch, getPrefBoolean(PREF_ADAPTIVE_THEME, true));
        ThemeHelper.dynamicColorEnabled = getPrefBoolean(PREF_ADAPTIVE_THEME, true);
        // Finds the card for the stored theme so it gets the selection foreground when the sheet
        // opens.
        CardView activeCard = ThemeHelper.findThemeCardView(this, themeSheetView);
        highlightThemeCard(activeCard);

        adaptiveThemeSwitch.setOnCheckedChangeListener(this::onAdaptiveCheckedChanged);
        // Container taps only matter when the cards are disabled; they then show the hint toast.
        themeOptionsContainer.setOnClickListener(this::showAdaptiveToast);
        themeCardViolet.setOnClickListener(this::selectViolet);
        themeCardSkyBlue.setOnClickListener(this::selectSkyBlue);
        themeCardRed.setOnClickListener(this::selectRed);
        themeCardGreen.setOnClickListener(this::selectGreen);
        themeCardGrey.setOnClickListener(this::selectGrey);
        themeCardYellow.setOnClickListener(this::selectYellow);
        themeButtonFirst.setOnClickListener(this::applyThemeSelection);
        themeButtonSecond.setOnClickListener(this::cancelThemeSheet);

        if (AppHelper.getCurrentNightMode(this) == 2)
            themeLinearLayout.setBackground(AppCompatResources.getDrawable(this, 2131231173));

        themeSheet.setContentView(themeSheetView);
        themeSheet.getWindow().setDimAmount(0.25f);

        // Resets the pending choice to the stored theme, discarding any pick left from a sheet
        // that was dismissed without applying.
        selectedTheme = AppUtils.getPrefs(this).getString(PREF_M3_THEME, "green");

        // With dynamic colour available and enabled, the cards are dimmed to 0.25, the children
        // are made non-clickable so taps fall to the container, and no card is highlighted;
        // without dynamic colour the adaptive toggle row is hidden.
        if (ThemeHelper.isDynamicColorAvailable()){
            if (ThemeHelper.isAdaptiveThemeEnabled(this)) {
                themeOptionsContainer.setAlpha(0.25f);
                themeOptionsContainer.setClickable(true);
                for (int i = 0; i < themeOptionsContainer.getChildCount(); i++) {
                    View child = themeOptionsContainer.getChildAt(i);
                    child.setClickable(false);
                    child.setFocusable(false);
                }
                highlightThemeCard(null);
            }
        }
        else themeToggleLayout.setVisibility(View.GONE);

    }

    /**
     * Posted 500 ms after saveVpnSettings to notify SettingsActionManager.
     */
    private void onBillingRetryTap() {
        SettingsActionManager.getInstance().onSettingsChanged(this);
    }

    /**
     * Changes only the pending style and the row summary; nothing is saved until
     * applyProgressStyle.
     */
    private void selectCircleStyle(LinearLayout circleLayout, LinearLayout lineLayout, View view) {
        circleLayout.setBackground(AppCompatResources.getDrawable(this, 2131231145));
        lineLayout.setBackground(AppCompatResources.getDrawable(this, 2131231146));
        progressStyle = "circle";
        binding.content.progressbar.summary.setText(getString(2131952476));
    }

    /**
     * buildProgressSheet passes the horizontal row as circleLayout, so the horizontal row receives
     * the first drawable here.
     */
    private void selectHorizontalStyle(LinearLayout circleLayout, LinearLayout lineLayout, View img) {
        circleLayout.setBackground(AppCompatResources.getDrawable(this, 2131231145));
        lineLayout.setBackground(AppCompatResources.getDrawable(this, 2131231146));
        progressStyle = "horizontal";
        binding.content.progressbar.summary.setText(getString(2131952481));
    }

    /**
     * Saves the pending style and sets progressUpdated so onBackPressed tells the caller to
     * refresh its progress bars.
     */
    private void applyProgressStyle(View v) {
        progressSheet.dismiss();
        AppUtils.getPrefs(getApplicationContext()).edit().putString(PREF_PROGRESSBAR_STYLE, progressStyle).apply();
        progressUpdated = true;
    }

    /**
     * Closes the sheet without saving progressStyle.
     */
    private void dismissProgressSheet(View v) {
        progressSheet.dismiss();
    }

    /**
     * Flipping the switch fires onAdaptiveCheckedChanged, which applies the preview.
     */
    private void toggleAdaptiveTheme(View v) {
        adaptiveThemeSwitch.setChecked(!adaptiveThemeSwitch.isChecked());
    }

    /**
     * Only previews; the adaptive flag and theme are saved by applyThemeSelection, and cancelling
     * the sheet recreates the activity from the stored values.
     */
    private void onAdaptiveCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ThemeHelper.dynamicColorEnabled = true;
            // Masks off the alpha byte and formats the rest as #RRGGBB, so 0xFF1A2B3C becomes
            // "#1A2B3C"; the resource needs API 31, and buildThemeSheet hides the toggle where
            // dynamic colour is unavailable.
            String colorHex = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(this, android.R.color.system_accent1_800)));
            // applyThemeToViews receives this hex string where the card handlers pass a colour
            // name.
            applyThemeToViews(colorHex);

            highlightThemeCard(null);
            themeOptionsContainer.setAlpha(0.5f);
            themeOptionsContainer.setClickable(true);

            for (int i = 0; i < themeOptionsContainer.getChildCount(); i++) {
                View child = themeOptionsContainer.getChildAt(i);
                child.setClickable(false);
                child.setFocusable(false);
            }

        } else {
            // Turning the switch off restores the stored theme, re-enables the cards and previews
            // that theme.
            CardView previousCard = ThemeHelper.findThemeCardView(this, themeSheetView);
            highlightThemeCard(previousCard);
            selectedTheme = AppUtils.getPrefs(this).getString(PREF_M3_THEME, "green");
            ThemeHelper.dynamicColorEnabled = false;

            themeOptionsContainer.setAlpha(1.0f);
            themeOptionsContainer.setClickable(false);

            for (int i = 0; i < themeOptionsContainer.getChildCount(); i++) {
                View child = themeOptionsContainer.getChildAt(i);
                child.setClickable(true);
                child.setFocusable(true);
            }
            applyThemeToViews(selectedTheme);
        }
    }

    /**
     * Acts only while the cards are disabled: it flashes the toggle row between two theme
     * attribute colours and shows a short toast, since a duration of 0 is Toast.LENGTH_SHORT.
     */
    private void showAdaptiveToast(View v) {
        if (adaptiveThemeSwitch.isChecked()) {
            AppUtils.flashBackgroundColor(themeToggleLayout, AppHelper.getAttrColor(this, R.attr.colorSurfaceVariant), AppHelper.getAttrColor(this, R.attr.colorSurfaceContainer));
            AppHelper.showToast(this, getResources().getString(2131951651), 0);
        }
    }

    /**
     * Each colour card highlights itself, previews its theme on this screen at once and records
     * the name as the pending choice; nothing is saved until applyThemeSelection.
     */
    private void selectViolet(View v) {
        highlightThemeCard(themeCardViolet);
        applyThemeToViews("violet");
        selectedTheme = "violet";
    }

    private void selectSkyBlue(View v) {
        highlightThemeCard(themeCardSkyBlue);
        applyThemeToViews("sky blue");
        selectedTheme = "sky blue";
    }

    private void selectRed(View v) {
        highlightThemeCard(themeCardRed);
        applyThemeToViews("red");
        selectedTheme = "red";
    }

    private void selectGreen(View v) {
        highlightThemeCard(themeCardGreen);
        applyThemeToViews("green");
        selectedTheme = "green";
    }

    private void selectGrey(View v) {
        highlightThemeCard(themeCardGrey);
        applyThemeToViews("grey");
        selectedTheme = "grey";
    }

    private void selectYellow(View v) {
        highlightThemeCard(themeCardYellow);
        applyThemeToViews("yellow");
        selectedTheme = "yellow";
    }

    /**
     * Saves the adaptive flag and the pending theme, then recreates so onCreate's setTheme picks
     * up the new style; fabUpdated outlives the recreate through the saved state.
     */
    private void applyThemeSelection(View v) {
        AppUtils.getPrefs(this).edit().putBoolean(PREF_ADAPTIVE_THEME, adaptiveThemeSwitch.isChecked()).apply();
        ThemeHelper.saveM3Theme(this, selectedTheme);
        themeSheet.dismiss();
        fabUpdated = true;
        super.recreate();
    }

    /**
     * cancel, unlike dismiss, fires the sheet's cancel listener, which recreates the activity and
     * so removes the previewed colours.
     */
    private void cancelThemeSheet(View v) {
        themeSheet.cancel();
    }

    /**
     * The sheet is rebuilt before each show so it reflects the current preferences.
     */
    private void openThemeSheet(View v) {
        buildThemeSheet();
        themeSheet.show();
    }

    private void openProgressSheet(View v) {
        buildProgressSheet();
        progressSheet.show();
    }

    /**
     * The toggle group reports both unchecks and checks; only the newly checked button is handled.
     */
    private void onUpdateChannelChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (isChecked) {
            if (checkedId == R.id.update_stable_button) {
                AppUtils.logDebug("Settings3","Update Channel Stable Selected","d");
                // In debug mode the stored channel is not changed: the button is re-checked and an
                // explanatory toast is shown.
                if (AppUtils.debugMode){
                    binding.content.checkUpdates.updateStableButton.setChecked(true);
                    AppHelper.showToast(this,getString(2131952628),Toast.LENGTH_SHORT);
                }
                else {
                    // Saved through the application context into the same preference store that
                    // loadPreferences reads.
                    AppUtils.getPrefs(getApplicationContext()).edit().putString("app_update_channel_manual", "stable").apply();
                    if (!suppressChannelToast)
                        AppHelper.showToast(this, getString(2131952629), Toast.LENGTH_SHORT);
                }
            }

            if (checkedId == R.id.update_beta_button) {
                AppUtils.logDebug("Settings3","Update Channel Beta Selected","d");
                if (AppUtils.debugMode){
                    binding.content.checkUpdates.updateBetaButton.setChecked(true);
                    if(!suppressChannelToast)
                        AppHelper.showToast(this,getString(2131952628),Toast.LENGTH_SHORT);
                }
                else {
                    AppUtils.getPrefs(getApplicationContext()).edit().putString("app_update_channel_manual","beta").apply();
                    if (!suppressChannelToast)
                        AppHelper.showToast(this, getString(2131952627), Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * Used as the theme sheet's cancel listener; recreating redraws the screen in the stored
     * theme.
     */
    private void recreateOnDismiss(DialogInterface dialog) {
        super.recreate();
    }

    void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Offset is 0 when the bar is fully expanded and equals minus the total scroll range when
        // it is fully collapsed.
        if (Math.abs(offset) == appBarLayout.getTotalScrollRange())
            AppHelper.getCurrentNightMode(this);
        else if (offset != 0)
            AppHelper.getCurrentNightMode(this);
    }

    /**
     * Callback given to UpdateManager; once progress reaches 100 with the flag set, the title
     * changes and an install check starts when the view is hidden or updates should be shown.
     */
    private void onProgressUpdated(boolean isChecked, int progress, boolean isVisible) {
        if (isChecked && progress == 100) {
            binding.content.checkUpdates.title.setText(getString(2131952631));
            if (!isVisible || AppUtils.shouldShowUpdates(this))
                adManager.startInstallCheck();
        }
    }

    /**
     * Posted two seconds after onCreate; an automatic update check runs only when the signature
     * check and shouldShowUpdates both pass.
     */
    private void refreshAds() {
        if (AppUtils.checkManualUpdateSignature(this) && AppUtils.shouldShowUpdates(this)) {
            adManager.checkForUpdate(true);
        }
    }

    private void onBillingRetry() {
        SettingsActionManager.getInstance().onSettingsChanged(this);
    }

    /**
     * Toggles the preference keyed by this string resource, then notifies SettingsActionManager
     * 500 ms later on the main thread.
     */
    private void toggleQuotesDelayed(View v) {
        ThemeHelper.toggleSwitchPreference(this, binding.content.wifiOnly.switchLayout.switchWidget, getString(2131952333), false);
        new Handler(Looper.getMainLooper()).postDelayed(this::onBillingRetry, 500);
    }

    /**
     * Shows or hides the quote card to match the quotes switch; requestChildFocus asks the card's
     * parent to treat the card as its focused child.
     */
    private void onThresholdPanelToggled(CompoundButton b, boolean checked) {
        if (checked) {
            binding.content.quote.main.setVisibility(View.VISIBLE);
            binding.content.quote.main.getParent().requestChildFocus(binding.content.quote.main, binding.content.quote.main);
        } else {
            binding.content.quote.main.setVisibility(View.GONE);
        }
    }

    /**
     * Same behaviour for the SwitchCompat row that onResume uses below API 31.
     */
    private void onSecondaryPanelToggled(CompoundButton b, boolean checked) {
        if (checked) {
            binding.content.quote.main.setVisibility(View.VISIBLE);
            binding.content.quote.main.getParent().requestChildFocus(binding.content.quote.main, binding.content.quote.main);
        } else {
            binding.content.quote.main.setVisibility(View.GONE);
        }
    }

    /**
     * Code 7 is ITEM_ALREADY_OWNED, so finding the remove-ads product marks ads off without buying
     * it.
     */
    private void handleProductDetails(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (billingResult.getResponseCode() == 7) {
            for (ProductDetails detail : productDetailsList) {
                if ("torrent_remove_ads".equals(detail.getProductId())) {
                    prefsEditor.putBoolean(PREF_SHOW_ADS, false);
                    prefsEditor.apply();
                    updateRemoveAdsUi(true);
                }
            }
        }

        // On OK, each product in the list reaches buyProduct whatever the id checks find;
        // queryRemoveAdsProduct asks for only one product.
        if (billingResult.getResponseCode() == 0) {
            for (ProductDetails product : productDetailsList) {
                String productId = product.getProductId();
                if ("torrent_remove_ads".equals(
                        productId)) {
                } else if ("android.test.purchased".equals(
                        productId)) {
                }
                buyProduct(product);
            }
        }
    }

    /**
     * Wraps one product in the flow parameters; the outcome arrives later in onPurchasesUpdated.
     */
    private void buyProduct(ProductDetails details) {

        ImmutableList productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(details)
                                .build()
                );
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        billingClient.launchBillingFlow(this, billingFlowParams);
    }

    /**
     * Requests details for the single in-app product "torrent_remove_ads"; the answer goes to
     * handleProductDetails.
     */
    private void queryRemoveAdsProduct() {
        ImmutableList productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("torrent_remove_ads")
                        .setProductType("inapp")
                        .build());
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        billingClient.queryProductDetailsAsync(params, this::handleProductDetails);
    }

    /**
     * Each tap starts a new billing connection through checkBillingPurchase.
     */
    void onRemoveAdsClick(View v) {
        checkBillingPurchase("purchase");
    }

    /**
     * The dialog switches are reloaded from preferences before showing, so edits left by an
     * earlier cancel do not carry over.
     */
    void onBatteryRowClick(View v) {
        restoreBatterySwitches();
        showBatteryDialog();
    }

    void onAnonymousRowClick(View v) {
        restoreAnonymousSwitch();
        showAdsDialog();
    }

    private void onVpnRowClick(View v) {
        restoreVpnSwitch();
        showVpnDialog();
    }

    /**
     * Toggles the switch and the preference keyed by this string resource, default false.
     */
    void onPrivacyRowClick(View v) {
        ThemeHelper.toggleSwitchPreference(this, binding.content.autoShut.switchLayout.switchWidget, getString(2131952322), false);
    }

    void onSequentialRowClick(View v) {
        ThemeHelper.toggleSwitchPreference(this, binding.content.sequential.switchLayout.switchWidget, PREF_SHOW_SEQUENTIAL, false);
    }

    void onAdsRowClick(View v) {
        ThemeHelper.toggleSwitchPreference(this, binding.content.autoStart.switchLayout.switchWidget, getString(2131952251), false);
    }

    /**
     * Quotes default to on, unlike the other toggled rows.
     */
    private void onQuotesRowClick(View v) {
        ThemeHelper.toggleSwitchPreference(this, binding.content.showQuotes.switchLayout.switchWidget, PREF_SHOW_QUOTES, true);
    }

    /**
     * Builds thumb and track tint lists for the theme and hands them to applyThemeColors with the
     * same name.
     */
    private void applyThemeToViews(String themeName) {
        ColorStateList colorstates = ThemeHelper.createThumbTintList(this, themeName);
        ColorStateList tintstates = ThemeHelper.createTrackTintList(this, themeName);

        applyThemeColors(colorstates, tintstates, themeName);
    }

    /**
     * Opens a connection on every call; only an OK setup continues, to a product query for
     * "purchase" or a purchase query for "check", and any other action string does nothing.
     */
    private void checkBillingPurchase(String action) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (action.equals("purchase")) {
                        queryRemoveAdsProduct();
                    } else if (action.equals("check")) {
                        queryInAppPurchases();
                    }
                }
            }

            // A dropped connection is not retried here.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Passing true shows the quote card and the quotes row; false swaps the text and hides the
     * quotes row but leaves the quote card's visibility as it is.
     */
    private void updateRemoveAdsUi(boolean removed) {
        if (removed) {
            binding.content.removeAdsTxt.setText(getString(2131951659));
            binding.content.quote.main.setVisibility(View.VISIBLE);
            binding.content.showQuotes.layout.setVisibility(View.VISIBLE);
        } else {
            binding.content.removeAdsTxt.setText(getString(2131952417));
            binding.content.showQuotes.layout.setVisibility(View.GONE);
        }
    }

    private void showAdsDialog() {
        // Returns early while the dialog is open so a double tap cannot stack two dialogs on the
        // same view.
        if (adsDialog != null && adsDialog.isShowing()) return;
        if (adsDialogView.getParent() != null) {
            ((ViewGroup) adsDialogView.getParent()).removeView(adsDialogView);
        }
        adsDialogBuilder.setView(adsDialogView);
        // With cancelable off, back and outside taps do nothing; the buttons close it by calling
        // cancel, which runs the listener that detaches the view.
        adsDialogBuilder.setCancelable(false);
        adsDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (adsDialogView.getParent() != null) {
                    ((ViewGroup) adsDialogView.getParent()).removeView(adsDialogView);
                }
            }
        });
        adsDialog = adsDialogBuilder.create();
        // Showing on a finishing activity would fail for lack of a valid window, so it is skipped.
        if (!isFinishing()) {
            adsDialog.show();
        }
    }

    private void showBatteryDialog() {
        if (batteryDialog != null && batteryDialog.isShowing()) {
            return;
        }
        if (batteryDialogView.getParent() != null) {
            ((ViewGroup) batteryDialogView.getParent()).removeView(batteryDialogView);
        }
        // Unlike the ads and VPN dialogs, this one gets a fresh builder on each show.
        batteryDialogBuilder = new MaterialAlertDialogBuilder(this);
        batteryDialogBuilder.setView(batteryDialogView);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        batteryDialogBuilder.setCancelable(false);
        batteryDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (batteryDialogView.getParent() != null) {
                    ((ViewGroup) batteryDialogView.getParent()).removeView(batteryDialogView);
                }
            }
        });
        // The view was detached above, so this returns only if it is somehow still attached.
        if (batteryDialogView.getParent() != null) return;
        batteryDialog = batteryDialogBuilder.create();
        if (!isFinishing()) {
            batteryDialog.show();
        }
    }

    private void showVpnDialog() {
        if (vpnDialog != null && vpnDialog.isShowing()) {
            return;
        }
        if (vpnDialogView.getParent() != null) {
            ((ViewGroup) vpnDialogView.getParent()).removeView(vpnDialogView);
        }
        // Reuses the builder from onCreate; setView and the listener are set again before each
        // create.
        vpnDialogBuilder.setView(vpnDialogView);
        vpnDialogBuilder.setCancelable(false);
        vpnDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (vpnDialogView.getParent() != null) {
                    ((ViewGroup) vpnDialogView.getParent()).removeView(vpnDialogView);
                }
            }
        });
        vpnDialog = vpnDialogBuilder.create();
        if (!isFinishing()) {
            vpnDialog.show();
        }
    }

    /**
     * Writes the flag under both the string-resource key and anonymous_mode, updates the row and
     * forwards it to SettingsRepository; apply on the shared editor also commits anything else
     * pending on it.
     */
    private void saveAnonymousPref() {
        if (anonymousSwitch.isChecked()) {
            preferences.edit().putBoolean(getString(2131952246), true).apply();
            prefsEditor.putBoolean(PREF_ANONYMOUS_MODE, true).apply();
            ThemeHelper.setSwitchChecked(binding.content.identity.switchLayout.switchWidget, true);
            privacyManager.setAnonymousMode(true);
        } else {
            preferences.edit().putBoolean(getString(2131952246), false).apply();
            prefsEditor.putBoolean(PREF_ANONYMOUS_MODE, false).apply();
            ThemeHelper.setSwitchChecked(binding.content.identity.switchLayout.switchWidget, false);
            privacyManager.setAnonymousMode(false);
        }
    }

    /**
     * With saving on, the percent is written only if the threshold switch is on; with the slider
     * released at 3 it was clamped to 5, so 5 is stored. With saving off, three flags are cleared
     * in one edit and the stored percent is left as it was.
     */
    private void saveBatterySettings() {
        if (batterySaverSwitch.isChecked()) {
            preferences.edit().putBoolean(batterySaverKey, true).apply();
            if (batteryThresholdSwitch.isChecked()) {
                preferences.edit().putBoolean(batteryThresholdKey, true).apply();
                preferences.edit().putInt(batteryPercentKey, batteryThresholdPercent).apply();
            } else {
                preferences.edit().putBoolean(batteryThresholdKey, false).apply();
            }
            preferences.edit().putBoolean(getString(2131952257), batteryExtraSwitch.isChecked()).apply();
            ThemeHelper.setSwitchChecked(binding.content.battery.switchLayout.switchWidget, true);
            preferences.edit().putBoolean(PREF_SAVE_BATTERY, true).apply();
        } else {
            preferences.edit()
                    .putBoolean(batterySaverKey, false)
                    .putBoolean(batteryThresholdKey, false)
                    .putBoolean(getString(2131952257), false)
                    .apply();
            ThemeHelper.setSwitchChecked(binding.content.battery.switchLayout.switchWidget, false);
            preferences.edit().putBoolean(PREF_SAVE_BATTERY, false).apply();
        }
        // Notifies SettingsActionManager after every apply, even if nothing changed.
        Toast.makeText(this, "Applied Successfully", Toast.LENGTH_SHORT).show();
        SettingsActionManager.getInstance().onSettingsChanged(this);
    }

    /**
     * Saves the dialog switch into PREF_VPN_ONLY and mirrors it on the row, then notifies
     * SettingsActionManager 500 ms later.
     */
    private void saveVpnSettings() {
        AppUtils.logDebug("networkutil","vpn: " + vpnSwitch.isChecked(),"d");
        if (vpnSwitch.isChecked()) {
            preferences.edit().putBoolean(PREF_VPN_ONLY, true).apply();
            ThemeHelper.setSwitchChecked(binding.content.vpnOnly.switchLayout.switchWidget, true);
        } else {
            preferences.edit().putBoolean(PREF_VPN_ONLY, false).apply();
            ThemeHelper.setSwitchChecked(binding.content.vpnOnly.switchLayout.switchWidget, false);
        }
        new Handler(Looper.getMainLooper()).postDelayed(this::onBillingRetryTap, 500);
    }

    // ================= THEME HELPERS =================
    private void highlightThemeCard(CardView cardView) {
        // Clears all six foregrounds first, so at most one card is marked; passing null leaves
        // none marked.
        themeCardViolet.setForeground(null);
        themeCardSkyBlue.setForeground(null);
        themeCardRed.setForeground(null);
        themeCardGreen.setForeground(null);
        themeCardGrey.setForeground(null);
        themeCardYellow.setForeground(null);
        if (cardView != null)
            cardView.setForeground(AppCompatResources.getDrawable(this, 2131231174));
    }

    /**
     * Called only from theme sheet handlers, after buildThemeSheet has set adaptiveThemeSwitch and
     * the card fields. Color.parseColor throws IllegalArgumentException if the helper returns a
     * string it cannot parse.
     */
    private void applyThemeColors(ColorStateList colorStateList, ColorStateList tintStateList, String themeColor) {
        String baseHex = ThemeHelper.getAccentHex700(this, themeColor);

        ThemeHelper.applySwitchTint(binding.content.battery.switchLayout.switchWidget, colorStateList, tintStateList);
        ThemeHelper.applySwitchTint(binding.content.autoShut.switchLayout.switchWidget, colorStateList, tintStateList);
        ThemeHelper.applySwitchTint(binding.content.sequential.switchLayout.switchWidget, colorStateList, tintStateList);
        ThemeHelper.applySwitchTint(binding.content.identity.switchLayout.switchWidget, colorStateList, tintStateList);
        ThemeHelper.applySwitchTint(binding.content.autoStart.switchLayout.switchWidget, colorStateList, tintStateList);
        ThemeHelper.applySwitchTint(binding.content.showQuotes.switchLayout.switchWidget, colorStateList, tintStateList);
        ThemeHelper.applySwitchTint(binding.content.wifiOnly.switchLayout.switchWidget, colorStateList, tintStateList);
        ThemeHelper.applySwitchTint(adaptiveThemeSwitch, colorStateList, tintStateList);


        binding.content.genTitle.setTextColor(Color.parseColor(baseHex));
        binding.content.proTitle.setTextColor(Color.parseColor(baseHex));
        binding.content.bandTitle.setTextColor(Color.parseColor(baseHex));
        binding.content.othTitle.setTextColor(Color.parseColor(baseHex));
        binding.content.theme.colorCard.setCardBackgroundColor(ThemeHelper.getThemeColor(this, themeColor));
        binding.content.speedUnits.bitsButton.setBackgroundTintList(ThemeHelper.createCheckedTintList(this, themeColor));
        binding.content.speedUnits.bytesButton.setBackgroundTintList(ThemeHelper.createCheckedTintList(this, themeColor));

        // The sheet buttons are tinted only once a theme sheet has been built.
        if (themeButtonFirst != null) {
            themeButtonFirst.setBackgroundColor(Color.parseColor(baseHex));
            themeButtonSecond.setTextColor(Color.parseColor(baseHex));
        }

        // The FAB uses the 100 shade for its background and the 900 shade for its icon, while the
        // titles and dialog buttons use the 700 shade.
        supportFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ThemeHelper.getAccentHex100(this, themeColor))));
        supportFab.getDrawable().setColorFilter(Color.parseColor(ThemeHelper.getAccentHex900(this, themeColor)), PorterDuff.Mode.SRC_IN);

        batterySaverSwitch.setThumbTintList(colorStateList);
        batterySaverSwitch.setTrackTintList(tintStateList);
        batteryThresholdSwitch.setThumbTintList(colorStateList);
        batteryThresholdSwitch.setTrackTintList(tintStateList);

        // Recolours the battery dialog's seek bar and headers too, so they match the preview when
        // the dialogs next open.
        thresholdSeekBar.getProgressDrawable().setColorFilter(Color.parseColor(baseHex), PorterDuff.Mode.SRC_ATOP);
        thresholdSeekBar.getThumb().setColorFilter(Color.parseColor(baseHex), PorterDuff.Mode.SRC_IN);
        batteryApplyButton.setBackgroundColor(Color.parseColor(baseHex));
        batteryResetButton.setTextColor(Color.parseColor(baseHex));
        batteryLayout.setBackgroundColor(Color.parseColor(baseHex));
        adsLayout.setBackgroundColor(Color.parseColor(baseHex));

        anonymousSwitch.setThumbTintList(colorStateList);
        anonymousSwitch.setTrackTintList(tintStateList);
        adsApplyButton.setBackgroundColor(Color.parseColor(baseHex));
        adsResetButton.setTextColor(Color.parseColor(baseHex));


        binding.content.speedUnits.bitsButton.setStrokeColor(ThemeHelper.createTrackTintList(this,themeColor));
        binding.content.speedUnits.bytesButton.setStrokeColor(ThemeHelper.createTrackTintList(this,themeColor));

        // The checked toggle gets the accent text; if bits is not checked, bytes is chosen even
        // when neither is checked.
        Button activeToggleButton = binding.content.speedUnits.bitsButton.isChecked()?binding.content.speedUnits.bitsButton:binding.content.speedUnits.bytesButton;
        activeToggleButton.setTextColor(Color.parseColor(baseHex));
    }

    /**
     * Reloads the stored flag into both the row and the dialog switch, dropping unsaved dialog
     * changes.
     */
    private void restoreAnonymousSwitch() {
        boolean state = preferences.getBoolean(getString(2131952246), false);
        ThemeHelper.setSwitchChecked(binding.content.identity.switchLayout.switchWidget, state);
        anonymousSwitch.setChecked(state);
    }

    /**
     * Saver and threshold flags default to on and the percent to 15. Unchecking the saver switch
     * runs onCheckedChanged, which unchecks and disables the child switches; the lines after this
     * branch then re-check them from preferences, so they show stored values while staying
     * disabled.
     */
    private void restoreBatterySwitches() {
        if (preferences.getBoolean(batterySaverKey, true)) {
            batterySaverSwitch.setChecked(true);
            batteryThresholdSwitch.setEnabled(true);
            batteryExtraSwitch.setEnabled(true);
            ThemeHelper.setSwitchChecked(binding.content.battery.switchLayout.switchWidget, true);
            // Also mirrors the saver state into PREF_SAVE_BATTERY each time the dialog opens.
            preferences.edit().putBoolean(PREF_SAVE_BATTERY, true).apply();
        } else {
            batterySaverSwitch.setChecked(false);
            batteryThresholdSwitch.setEnabled(false);
            batteryExtraSwitch.setEnabled(false);
            ThemeHelper.setSwitchChecked(binding.content.battery.switchLayout.switchWidget, false);
            preferences.edit().putBoolean(PREF_SAVE_BATTERY, false).apply();
        }
        batteryExtraSwitch.setChecked(getPrefBoolean(getString(2131952257), false));
        if (preferences.getBoolean(batteryThresholdKey, true)) {
            batteryThresholdSwitch.setChecked(true);
            thresholdLabel.setEnabled(true);
            thresholdSeekBar.setEnabled(true);
        } else {
            batteryThresholdSwitch.setChecked(false);
            thresholdLabel.setEnabled(false);
            thresholdSeekBar.setEnabled(false);
        }
        // A stored 40 moves the slider to 40 and shows "40%".
        int threshold = preferences.getInt(batteryPercentKey, 15);
        thresholdSeekBar.setProgress(threshold);
        thresholdLabel.setText(threshold + "%");
    }

    /**
     * Any owned in-app purchase whose products include remove-ads turns ads off; otherwise ads are
     * turned on, and a non-OK result leaves the preference unchanged.
     */
    private void queryInAppPurchases() {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
        PurchasesResponseListener listener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    boolean hasPurchase = false;
                    for (Purchase purchase : list) {
                        if (purchase.getProducts().contains("torrent_remove_ads")) {
                            hasPurchase = true;
                            break;
                        }
                    }
                    if (hasPurchase) {
                        prefsEditor.putBoolean(PREF_SHOW_ADS, false);
                        prefsEditor.apply();
                        updateRemoveAdsUi(true);
                    } else {
                        prefsEditor.putBoolean(PREF_SHOW_ADS, true);
                        prefsEditor.apply();
                        updateRemoveAdsUi(false);
                    }
                }
            }
        };
        billingClient.queryPurchasesAsync(params, listener);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Each purchase is passed to handlePurchase and then sets the show-ads flag by its own
        // product, so with several purchases the last one decides.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            if (!list.isEmpty()) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                    if (purchase.getProducts().contains("torrent_remove_ads")) {
                        prefsEditor.putBoolean(PREF_SHOW_ADS, false);
                        prefsEditor.apply();
                        updateRemoveAdsUi(true);
                    } else {
                        prefsEditor.putBoolean(PREF_SHOW_ADS, true);
                        prefsEditor.apply();
                        updateRemoveAdsUi(false);
                    }
                }
            } else {
                // An OK result with an empty list is treated as not owned.
                prefsEditor.putBoolean(PREF_SHOW_ADS, true);
                prefsEditor.apply();
                updateRemoveAdsUi(false);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            prefsEditor.putBoolean(PREF_SHOW_ADS, false);
            prefsEditor.apply();
            updateRemoveAdsUi(true);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
            prefsEditor.putBoolean(PREF_SHOW_ADS, true);
            prefsEditor.apply();
            updateRemoveAdsUi(false);
        } else {
            prefsEditor.putBoolean(PREF_SHOW_ADS, true);
            prefsEditor.apply();
            updateRemoveAdsUi(false);
        }
    }

    // ================= ACTIVITY LIFECYCLE =================
    @Override
    public void onBackPressed() {
        // Both flags go back under result code 2 before super finishes the activity.
        Intent i = new Intent();
        i.putExtra(EXTRA_PROGRESSBAR_UPDATED, progressUpdated);
        i.putExtra(EXTRA_FAB_UPDATED, fabUpdated);
        setResult(2, i);
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The threshold switch enables the label and slider; turning the saver off also unchecks
        // and disables the child switches. None of this is saved until Apply.
        int id = buttonView.getId();
        if (id == R.id.custom_Battery) {
            if (isChecked) {
                thresholdLabel.setEnabled(true);
                thresholdSeekBar.setEnabled(true);
            } else {
                thresholdLabel.setEnabled(false);
                thresholdSeekBar.setEnabled(false);
            }
        } else if (id == R.id.saveBattery) {
            if (isChecked) {
                batteryThresholdSwitch.setEnabled(true);
                batteryExtraSwitch.setEnabled(true);
            } else {
                batteryThresholdSwitch.setEnabled(false);
                batteryThresholdSwitch.setChecked(false);
                batteryExtraSwitch.setEnabled(false);
                batteryExtraSwitch.setChecked(false);
                thresholdLabel.setEnabled(false);
                thresholdSeekBar.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Apply cases close the dialog before saving; cancel cases reload from preferences first
        // and then close, so the dialog shows stored values the next time it opens.
        switch (v.getId()) {
            case R.id.about:
                startActivity(new Intent(this, About.class));
                break;
            case R.id.adv:
                startActivity(new Intent(this, Settings3_Adv.class));
                break;
            case R.id.vpn_only_cancel:
                restoreVpnSwitch();
                vpnDialog.cancel();
                break;
            case R.id.vpn_only_apply:
                vpnDialog.cancel();
                saveVpnSettings();
                SettingsActionManager.getInstance().onSettingsChanged(this);
                break;
            case R.id.battery_cancel:
                restoreBatterySwitches();
                batteryDialog.cancel();
                break;
            case R.id.battery_apply:
                batteryDialog.cancel();
                saveBatterySettings();
                break;
            case R.id.anonymous_cancel:
                restoreAnonymousSwitch();
                adsDialog.cancel();
                break;
            case R.id.anonymous_apply:
                adsDialog.cancel();
                saveAnonymousPref();
                break;
            case R.id.privacy:
                AppUtils.openLink(this, Remote_Configs.getPrivacyPolicyUrl(), true);
                break;
            case R.id.terms:
                AppUtils.openLink(this, Remote_Configs.getTermsConditionsUrl(), true);
                break;
            case R.id.faq:
                AppUtils.openLink(this, Remote_Configs.getFaqUrl(), true);
                break;
            case R.id.check_updates:
                // A manual check passes false, unlike the automatic check in refreshAds.
                if (AppUtils.checkManualUpdateSignature(this)) {
                    adManager.checkForUpdate(false);
                }
                break;
            case R.id.our_apps:
                AppUtils.openStorePage(this);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the layout inflated below uses it;
        // applyThemeSelection depends on this through recreate.
        setTheme(ThemePrefs.getThemeStyle(this));
        AppHelper.getCurrentNightMode(this);
        AppUtils.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);

        // Data binding inflates the layout and exposes its rows through binding.content.
        binding = DataBindingUtil.setContentView(this, 2131558445);

        // When getCurrentNightMode returns 1 the collapsing toolbar titles are drawn in black.
        if (AppHelper.getCurrentNightMode(this) == 1) {
            binding.collapsingToolbar.setCollapsedTitleTextColor(Color.BLACK);
            binding.collapsingToolbar.setExpandedTitleColor(Color.BLACK);
        }

        preferences = AppUtils.getPrefs(this);
        privacyManager = RepositoryProvider.getSettingsRepository(getApplicationContext());
        // Created once and shared by the billing callbacks for the life of the activity.
        prefsEditor = preferences.edit();

        // Battery preference keys come from string resources and are read by both restore and
        // save.
        batterySaverKey = getString(2131952252);
        batteryThresholdKey = getString(2131952254);
        batteryPercentKey = getString(2131952255);

        mainCoordinatorLayout = findViewById(R.id.main_coordinator_layout);

        batteryDialogBuilder = new MaterialAlertDialogBuilder(this);
        adsDialogBuilder = new MaterialAlertDialogBuilder(this);
        vpnDialogBuilder = new MaterialAlertDialogBuilder(this);

        LayoutInflater inflater = LayoutInflater.from(this);

        themeSheet = new BottomSheetDialog(this);
        progressSheet = new BottomSheetDialog(this);
        // The dialog views are inflated once here; the show methods attach them to new dialogs
        // each time.
        batteryDialogView = inflater.inflate(2131558482, null);
        adsDialogView = inflater.inflate(2131558473, null);
        vpnDialogView = inflater.inflate(2131558481, null);

        batterySaverSwitch = batteryDialogView.findViewById(R.id.saveBattery);
        batteryExtraSwitch = batteryDialogView.findViewById(R.id.charge_only);
        batteryThresholdSwitch = batteryDialogView.findViewById(R.id.custom_Battery);
        thresholdSeekBar = batteryDialogView.findViewById(R.id.battery_seekBar);
        thresholdLabel = batteryDialogView.findViewById(R.id.seekBar_perc);
        batteryResetButton = batteryDialogView.findViewById(R.id.battery_cancel);
        batteryApplyButton = batteryDialogView.findViewById(R.id.battery_apply);
        batteryLayout = batteryDialogView.findViewById(R.id.heading);
        adsLayout = adsDialogView.findViewById(R.id.anonymous_heading);
        adsTitleText = adsDialogView.findViewById(R.id.anonymous_summary);
        anonymousSwitch = adsDialogView.findViewById(R.id.anonymous_mode);
        adsResetButton = adsDialogView.findViewById(R.id.anonymous_cancel);
        adsApplyButton = adsDialogView.findViewById(R.id.anonymous_apply);

        vpnSwitch = vpnDialogView.findViewById(R.id.vpn_only);
        vpnResetButton = vpnDialogView.findViewById(R.id.vpn_only_cancel);
        vpnSaveButton = vpnDialogView.findViewById(R.id.vpn_only_apply);

        // Pending purchases are enabled; purchase results are delivered to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();

        binding.content.removeAds.setOnClickListener(this::onRemoveAdsClick);
        binding.content.battery.layout.setOnClickListener(this::onBatteryRowClick);
        binding.content.identity.layout.setOnClickListener(this::onAnonymousRowClick);
        binding.content.vpnOnly.layout.setOnClickListener(this::onVpnRowClick);
        binding.content.autoShut.layout.setOnClickListener(this::onPrivacyRowClick);
        binding.content.sequential.layout.setOnClickListener(this::onSequentialRowClick);
        binding.content.autoStart.layout.setOnClickListener(this::onAdsRowClick);
        binding.content.showQuotes.layout.setOnClickListener(this::onQuotesRowClick);
        binding.content.wifiOnly.layout.setOnClickListener(this::toggleQuotesDelayed);
        binding.content.theme.layout.setOnClickListener(this::openThemeSheet);
        binding.content.progressbar.layout.setOnClickListener(this::openProgressSheet);
        // Saves the newly checked unit; unchecks are ignored.
        binding.content.speedUnits.speedButton.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                if (isChecked){
                    if(checkedId == R.id.bits_button){
                        AppUtils.getPrefs(getApplicationContext()).edit().putString(PREF_SPEED_UNITS,"bits").apply();
                    }
                    if (checkedId == R.id.bytes_button){
                        AppUtils.getPrefs(getApplicationContext()).edit().putString(PREF_SPEED_UNITS,"bytes").apply();
                    }
                }
            }
        });
        binding.content.checkUpdates.updateChannelButton.addOnButtonCheckedListener(this::onUpdateChannelChecked);

        thresholdSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Puts the label above the thumb: with width 600, thumb offset 20, progress 50 and
                // max 100, sliderWidth is 560, thumbPos is 280 and the label sits at seekBar.x +
                // 290, since 20 / 2 is integer division.
                int sliderWidth = seekBar.getWidth() - 2 * seekBar.getThumbOffset();
                int thumbPos = sliderWidth * progress / seekBar.getMax();
                thresholdLabel.setText(progress + "%");
                batteryThresholdPercent = progress;
                // Within 5..90 the label follows the thumb; outside that range it stays put and
                // shows a resource prefix with the nearest bound.
                if (progress <= 90 && progress >= 5) {
                    thresholdLabel.setX(seekBar.getX() + thumbPos + seekBar.getThumbOffset() / 2);
                } else if (progress > 90) {
                    thresholdLabel.setText(getString(2131952031) + " " + "90%");
                } else {
                    thresholdLabel.setText(getString(2131952035) + " " + "5%");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the value is clamped to 5..90; setProgress calls onProgressChanged
                // again, and the text and a fixed x of 350 are then set over its result.
                if (seekBar.getProgress() < 5) {
                    thresholdSeekBar.setProgress(5);
                    thresholdLabel.setText("5%");
                    batteryThresholdPercent = 5;
                }
                if (seekBar.getProgress() > 90) {
                    thresholdSeekBar.setProgress(90);
                    thresholdLabel.setText("90%");
                    batteryThresholdPercent = 90;
                }
                thresholdLabel.setX(350f);
            }
        });

        // Cancelling the theme sheet recreates the activity and drops previewed colours;
        // cancelling the progress sheet does nothing more.
        themeSheet.setOnCancelListener(this::recreateOnDismiss);
        progressSheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        binding.appBar.addOnOffsetChangedListener(this::onAppBarOffsetChanged);

        // This activity's onCheckedChanged handles the saver and threshold switches by id and
        // ignores other ids.
        batterySaverSwitch.setOnCheckedChangeListener(this);
        batteryExtraSwitch.setOnClickListener(this);
        batteryThresholdSwitch.setOnCheckedChangeListener(this);
        anonymousSwitch.setOnCheckedChangeListener(this);
        batteryResetButton.setOnClickListener(this);
        batteryApplyButton.setOnClickListener(this);
        adsResetButton.setOnClickListener(this);
        adsApplyButton.setOnClickListener(this);
        vpnResetButton.setOnClickListener(this);
        vpnSaveButton.setOnClickListener(this);
        binding.content.adv.setOnClickListener(this);
        binding.content.terms.setOnClickListener(this);
        binding.content.privacy.setOnClickListener(this);
        binding.content.checkUpdates.layout.setOnClickListener(this);
        binding.content.ourApps.setOnClickListener(this);
        binding.content.faq.setOnClickListener(this);
        binding.content.about.setOnClickListener(this);
        // Opens the beta features screen.
        binding.content.betaFeaturesLayout.setOnClickListener(v -> startActivity(new Intent(this, BetaFeatures.class)));
        supportFab = findViewById(R.id.settings_fab_support);
        supportFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the feedback email flow.
                Supporting.sendFeedbackEmail(Settings3.this);
            }
        });

        // When ads are allowed the row shows the removed text and the quote card becomes visible.
        if (AppStartHelper.isAdAllowed(this)){
            binding.content.removeAdsTxt.setText(getString(2131951659));
            updateRemoveAdsUi(true);
        }

        // Non-Play builds hide the remove-ads row and skip billing.
        if (!AppUtils.isPlayStoreBuild(this))
            binding.content.removeAds.setVisibility(View.GONE);

        if (AppUtils.isPlayStoreBuild(this))
            verifyPurchases();

        // The manager is created before refreshAds is posted, so the delayed call finds it set.
        adManager = new UpdateManager(this, this::onProgressUpdated);
        // Handler() with no looper uses the current thread's looper, here the main thread, and
        // runs refreshAds two seconds later.
        new Handler().postDelayed(this::refreshAds, 2000);

        View rootView = getWindow().getDecorView().getRootView();
        // Applies window insets to the top spacer and the main scroll view for edge-to-edge
        // layout.
        AppUtils.bindTextViewInsets(rootView,binding.topInsetView, binding.content.contentMainScroll);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the billing connection only when it is connected.
        if (billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTED) {
            billingClient.endConnection();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the flags saved in onSaveInstanceState, so a theme apply that recreated the
        // activity is still reported by onBackPressed.
        fabUpdated = savedInstanceState.getBoolean(EXTRA_FAB_UPDATED);
        progressUpdated = savedInstanceState.getBoolean(EXTRA_PROGRESSBAR_UPDATED);
        AppUtils.logDebug("Settings3", "onRestoreInstanceState: Fab:" + fabUpdated + " ,Progressbar: " + progressUpdated, "d");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preferences are reloaded on every resume, so changes made on other screens show up here.
        loadPreferences();

        // Chooses the test quote string instead of the settings quote when this flag is on.
        boolean quotesDelayed = preferences.getBoolean("show_test_string_quote", false);
        if (!AppStartHelper.isAdAllowed(this))
            binding.content.showQuotes.layout.setVisibility(View.GONE);

        if (AppStartHelper.shouldShowQuotes(this)) {
            binding.content.quote.title.setText(quotesDelayed ?
                    Remote_Configs.getStringTest() : Remote_Configs.getSettingsQuote());
        } else {
            binding.content.quote.main.setVisibility(View.GONE);
        }

        // Set listener for quotes switch
        View quotesView = binding.content.showQuotes.switchLayout.switchWidget;
        // The row widget type depends on the API level, MaterialSwitch from API 31 and
        // SwitchCompat below, so the listener is attached to whichever is present; it is
        // re-attached on each resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (quotesView instanceof MaterialSwitch) {
                ((MaterialSwitch) quotesView).setOnCheckedChangeListener(this::onThresholdPanelToggled);
            }
        } else {
            if (quotesView instanceof SwitchCompat) {
                ((SwitchCompat) quotesView).setOnCheckedChangeListener(this::onSecondaryPanelToggled);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the flags under the same keys used for the result extras.
        outState.putBoolean(EXTRA_FAB_UPDATED, fabUpdated);
        outState.putBoolean(EXTRA_PROGRESSBAR_UPDATED, progressUpdated);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
