/*
 * Shows a developer preference screen. The activity first styles the status bar and the action
 * bar, then places a preference fragment in the content area. The fragment loads its preferences
 * from an XML resource and looks each one up by key. It then attaches handlers that open other
 * screens, copy test magnet links to the clipboard, ask for a password, store the tracker apply
 * count or change the cursor window size. Memory figures from ActivityManager and the cursor
 * window size appear as a summary, which is rebuilt two seconds after the memory switch changes.
 */
package in.valletor.torrent.implemented;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import in.valletor.torrent.implemented.trackers.Update_Trackers;
import in.valletor.torrent.ui.log.LogActivity;
import app.format.AppHelper;

public class Developer_Settings extends AppCompatActivity {

    /**
     * Turns on the up arrow and the home icon only when the theme supplies an action bar, so a
     * theme without one is left untouched.
     */
    private void setUpActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate because the window and action bar are created
        // from whichever theme is active at that point.
        setTheme(2132017460);
        super.onCreate(savedInstanceState);

        setUpActionBar();

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString str1 = new SpannableString("Developer Settings");
        str1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, "Developer Settings".length(), 0);
        ssb.append(str1);

        // Statusleiste und Theme-Check.
        int theme = AppHelper.getCurrentNightMode(this);
        // When the night-mode helper returns 1, the status bar turns white and a system UI
        // visibility flag is set. Any other value gives a black bar and sets a task description
        // built from a string, an icon and a theme color.
        if (theme == 1) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(8192);
        } else {
            getWindow().setStatusBarColor(Color.parseColor("#000000"));
            Bitmap iconBm = BitmapFactory.decodeResource(getResources(), 2131231184);
            ActivityManager.TaskDescription td = new ActivityManager.TaskDescription(getResources().getString(2131951666), iconBm, getResources().getColor(2131099680, getTheme()));
            setTaskDescription(td);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle(2131952539);

        // Replacing the content view with a new fragment means that each onCreate of the activity
        // adds a new settings screen.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }

    @TargetApi(28)
    public static class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
        public Preference order;
        public Preference ads_test_page;
        public Preference journal_page;
        public Preference test_torrent;
        public Preference torrent_ip_leak_detection;
        public Preference uninstall_dynamic_player;
        public Preference memory_class;
        public SwitchPreference large_memory_class;
        public ListPreference defaultTrackersApplyCount;
        public SwitchPreference force_shutdown_on_exit;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Preferences exist only after addPreferencesFromResource has run, so every
            // findPreference lookup below must follow it. Every key other than the tracker count
            // list must be present in the resource, because listeners are attached to those
            // preferences without null checks.
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(2132148234);

            this.order = getPreferenceManager().findPreference("order");
            this.ads_test_page = getPreferenceManager().findPreference("ads_test_page");
            this.journal_page = getPreferenceManager().findPreference("journal_page");
            this.test_torrent = getPreferenceManager().findPreference("test_torrent");
            this.torrent_ip_leak_detection = getPreferenceManager().findPreference("torrent_ip_leak_detection");
            this.uninstall_dynamic_player = getPreferenceManager().findPreference("uninstall_dynamic_player");
            this.memory_class = getPreferenceManager().findPreference("memory_class_info");
            this.large_memory_class = (SwitchPreference) findPreference("large_memory_class");
            this.defaultTrackersApplyCount = (ListPreference) getPreferenceManager().findPreference("pref_key_default_server_trackers_apply_count");
            this.force_shutdown_on_exit = (SwitchPreference) findPreference("force_shutdown_on_exit");
            // Opens the Remove_Ads_Billing screen. Returning true marks the click as handled.
            this.order.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    startActivity(new Intent(getActivity(), Remove_Ads_Billing.class));
                    return true;
                }
            });
            // Access to the ads test screen first goes through the password dialog.
            this.ads_test_page.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    askPasswordForAdtest();
                    return true;
                }
            });
            // Opens LogActivity.
            this.journal_page.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    startActivity(new Intent(getActivity(), LogActivity.class));
                    return true;
                }
            });


            // Copies a fixed sample magnet link to the clipboard as plain text and then shows a
            // short toast as confirmation.
            this.test_torrent.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    String magnet =
                            "" +
                                    "magnet:?xt=urn:btih:08ada5a7a6183aae1e09d831df6748d566095a10&dn=Sintel&tr=udp%3A%2F%2Fexplodie.org%3A6969&tr=udp%3A%2F%2Ftracker.coppersurfer.tk%3A6969&tr=udp%3A%2F%2Ftracker.empire-js.us%3A1337&tr=udp%3A%2F%2Ftracker.leechers-paradise.org%3A6969&tr=udp%3A%2F%2Ftracker.opentrackr.org%3A1337&tr=wss%3A%2F%2Ftracker.btorrent.xyz&tr=wss%3A%2F%2Ftracker.fastcast.nz&tr=wss%3A%2F%2Ftracker.openwebtorrent.com&ws=https%3A%2F%2Fwebtorrent.io%2Ftorrents%2F&xs=https%3A%2F%2Fwebtorrent.io%2Ftorrents%2Fsintel.torrent";
                    ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Test Torrent Link", "" + magnet));
                    AppHelper.showToast(getActivity(), "Test Torrent Magnet Link Copied", 0);
                    return true;
                }
            });
            // Copies a fixed magnet link whose tracker URL reports the peer address it sees. This
            // lets a user check which IP the torrent client exposes.
            this.torrent_ip_leak_detection.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Test Torrent IP Leak Detection Link", "" +
                            "magnet:?xt=urn:btih:28641c64b3e0a78de5fd671649a49748ef795b18&tr=https://ipleak.net/announce.php%3Fh%3D28641c64b3e0a78de5fd671649a49748ef795b18&dn=ipleak.net+torrent+detection"
                    ));
                    AppHelper.showToast(getActivity(), "Test Torrent IP Leak Detection Link Copied", 0);
                    return true;
                }
            });

            // Click handling is passed to a listener that holds this fragment.
            uninstall_dynamic_player.setOnPreferenceClickListener(new UninstallDynamicPlayerClickListener(this));
            // The stored count is a long with a default of 1, and it is turned into a string to
            // find the matching list entry. For example, a stored 3 gives "3", and its index is
            // selected. When no entry value matches, indexOf is -1 and the list keeps its current
            // selection. The change listener is bound in either case.
            if (defaultTrackersApplyCount != null) {
                String string = Long.toString(AppUtils.getPrefs(getActivity()).getLong("pref_key_default_server_trackers_apply_count", 1));
                int indexOf = defaultTrackersApplyCount.findIndexOfValue(string);
                if (indexOf >= 0) defaultTrackersApplyCount.setValueIndex(indexOf);
                bindOnPreferenceChangeListener(defaultTrackersApplyCount);
            }

            // Passes the new switch state to AppUtils.increaseCursorWindowSize. The summary is
            // rebuilt 2000 ms later on the main looper, and returning true lets the switch keep
            // its new value.
            large_memory_class.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                public boolean onPreferenceChange(Preference preference, Object obj) {
                    AppUtils.increaseCursorWindowSize(getContext(), (Boolean) obj);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Context context = getContext();
                            // The fragment may be detached during the two-second delay. In that
                            // case getContext is null and the refresh is skipped.
                            if (context == null) return;
                            int windowSizeMB = Supporting.getCursorWindowSizeMb();
                            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                            activityManager.getMemoryInfo(memoryInfo);
                            memory_class.setSummary("MemoryClass : " + activityManager.getMemoryClass() + "MB " + ",LargeMemoryClass : " + activityManager.getLargeMemoryClass() + "MB " + ",Alc: " + windowSizeMB + "MB");
                            Log.d("CursorWindowSize", "Cursor window size: " + windowSizeMB + " MB");
                        }
                    }, 2000);
                    return true;
                }
            });
            // The force-shutdown switch stays on the screen only when the remote config enables
            // it; otherwise it is removed.
            if (!Remote_Configs.isForceShutdown()) getPreferenceScreen().removePreference(force_shutdown_on_exit);

            PackageInfo packageInfo = AppUtils.getPackageInfoSafe(getContext(), "in.lorvirex.torrent.dynamicplayer", 0);
            // A null package info leaves the summary from the resource in place. Otherwise the
            // summary shows the installed module's version name.
            if (packageInfo != null) {
                String versionName = packageInfo.versionName;
                uninstall_dynamic_player.setSummary("Installed Dynamic Player Module Version : " + versionName);
            }

            // Builds the initial summary in the same format as the delayed refresh, for example
            // "MemoryClass : 256MB ,LargeMemoryClass : 512MB ,Alc: 2MB".
            int windowSizeMB = Supporting.getCursorWindowSizeMb();
            ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            memory_class.setSummary("MemoryClass : " + activityManager.getMemoryClass() + "MB " + ",LargeMemoryClass : " + activityManager.getLargeMemoryClass() + "MB " + ",Alc: " + windowSizeMB + "MB");
        }

        @Override
        public boolean onPreferenceChange(@NonNull Preference preference, Object obj) {
            if (preference.getKey().equals("pref_key_default_server_trackers_apply_count")) {
                long parseLong = Long.parseLong((String) obj);
                AppUtils.getPrefs(getActivity()).edit().putLong("pref_key_default_server_trackers_apply_count", parseLong).apply();
                Update_Trackers.checkAndUpdateTrackers(getContext(), true);
            }
            return true;
        }

        /**
         * A static entry point that runs the private password check on the given fragment.
         */
        public static void handleAdsTestPassword(SettingsFragment settingsFragment, TextInputEditText editText, DialogInterface dialogInterface, int i) {
            settingsFragment.checkAdsTestPassword(editText, dialogInterface, i);
        }

        /**
         * Builds an outlined text field with masked password input inside a Material dialog. OK is
         * handled by an AppBarBinding that holds this fragment and the field. Cancel has a null
         * listener, so it only dismisses the dialog.
         */
        private void askPasswordForAdtest() {
            final TextInputLayout inputLayout = new TextInputLayout(getContext());
            inputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
            TextInputEditText editText = new TextInputEditText(inputLayout.getContext());
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setHint("Enter Password");
            inputLayout.addView(editText);
            new MaterialAlertDialogBuilder(getContext()).setTitle("Caution!").setView(inputLayout).setPositiveButton("OK", new AppBarBinding(this, editText)).setNegativeButton("Cancel", null).show();
        }

        /**
         * A static entry point that opens the password dialog on the given fragment.
         */
        static void promptAdsTestPassword(SettingsFragment settingsFragment) {
            settingsFragment.askPasswordForAdtest();
        }

        private void checkAdsTestPassword(TextInputEditText editText, DialogInterface dialogInterface, int i) {
            // The check is an exact, case-sensitive comparison with a fixed string. A match opens
            // Developer_Ads_Test and returns early; any other text shows an "Invalid Password"
            // toast.
            if (editText.getText().toString().equals("devAdsTest")) {
                startActivity(new Intent(getActivity(), Developer_Ads_Test.class));
                return;
            }
            AppHelper.showToast(getActivity(), "Invalid Password", 0);
        }

        private void bindOnPreferenceChangeListener(Preference preference) {
            // This fragment is the shared change listener, so onPreferenceChange must tell
            // preferences apart by their key.
            preference.setOnPreferenceChangeListener(this);
        }
    }
}
