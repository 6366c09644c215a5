/*
 * Tracker settings screen: a two-tab pager of added and server tracker lists, plus a switch bound
 * to the "default_trackers" preference. Turning the switch on hides defaultTrackersPanel and shows
 * an info dialog; turning it off shows the panel. While the setting is on, back does not simply
 * close the screen. It starts LoadTrackersTask, which gathers tracker URLs from both tracker
 * tables into the static trackerNames list, passes that list with each torrent's id to
 * TorrentManager.addTrackers, and then finishes the activity. The state shared by the handlers and
 * the task lives in static fields, so it persists across activity instances.
 */
package in.valletor.torrent.implemented.trackers;

import engine.TorrentManager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.tabs.TabLayout;

import app.feed.torrent.RepositoryProvider;
import app.format.AppHelper;
import tracker.db.Tracker;
import tracker.db.TrackerDatabaseProvider;
import tracker.db.TrackerServer;

import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.entity.Torrent;
import in.valletor.torrent.core.storage.TorrentRepository;
import in.valletor.torrent.implemented.AppUtils;
import in.valletor.torrent.implemented.ThemePrefs;

import java.util.ArrayList;
import java.util.List;

public class DefaultTrackers extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Static, so it outlives the activity instance. Each load clears it before filling it again.
     */
    static List trackerNames = new ArrayList();
    /**
     * Set on the background thread at the start of each load and read through getStorage within
     * the same task.
     */
    private static TorrentRepository storage;
    Context hostContext;
    ProgressBar progressBar;
    TorrentManager trackerManager;
    TextView statusText;
    ViewPager viewPager;
    RelativeLayout layoutContainer;
    /**
     * Panel that is made visible while the default-trackers setting is off.
     */
    View defaultTrackersPanel;
    /**
     * Set by the switch handlers, and read from the preference in onCreate.
     */
    static boolean defaultTrackersEnabled = false;
    /**
     * Set by the back press that starts a load and never cleared here, because the activity
     * finishes when the load ends; until then, further back presses are ignored.
     */
    private boolean loadingTrackers = false;

    /**
     * Static bridges that let listener objects holding an activity reference reach the private
     * switch handlers.
     */
    public static void dispatchCheckedChange(DefaultTrackers defaultTrackers, CompoundButton compoundButton, boolean z) {
        defaultTrackers.setDefaultTrackersEnabled(compoundButton, z);
    }

    public static void dispatchLegacyCheckedChange(DefaultTrackers defaultTrackers, CompoundButton compoundButton, boolean z) {
        defaultTrackers.setDefaultTrackersEnabledLegacy(compoundButton, z);
    }

    public static void dispatchDialogClick(DialogInterface dialogInterface, int i) {
        onDialogOk(dialogInterface, i);
    }

    /**
     * Empty body: a click routed here has no effect beyond the dialog's own dismissal.
     */
    private static void onDialogOk(DialogInterface dialogInterface, int i) {
    }

    static void addTrackerToList(DefaultTrackers defaultTrackers, String str, List list) {
        defaultTrackers.addTrackers(str, list);
    }

    static TorrentRepository getStorage() {
        return storage;
    }

    static void setStorage(TorrentRepository storage) {
        DefaultTrackers.storage = storage;
    }

    /**
     * Called once per torrent from LoadTrackersTask, with the torrent's id and the full tracker
     * URL list.
     */
    private void addTrackers(String str, List list) {
        this.trackerManager.addTrackers(str, list);
    }

    /**
     * Acts only for the switch with id default_trackers_switch. It writes the preference first,
     * then the panel visibility, then the static flag that onBackPressed reads; the dialog appears
     * only when turning the setting on.
     */
    private void setDefaultTrackersEnabled(CompoundButton compoundButton, boolean z) {
        if (compoundButton.getId() == R.id.default_trackers_switch) {
            if (z) {
                AppUtils.getPrefs(this).edit().putBoolean("default_trackers", true).apply();
                this.defaultTrackersPanel.setVisibility(View.GONE);
                showDefaultTrackersDialog();
                defaultTrackersEnabled = true;
            } else {
                AppUtils.getPrefs(this).edit().putBoolean("default_trackers", false).apply();
                this.defaultTrackersPanel.setVisibility(View.VISIBLE);
                defaultTrackersEnabled = false;
            }
        }
    }

    /**
     * Same body as setDefaultTrackersEnabled, reached through dispatchLegacyCheckedChange.
     */
    private void setDefaultTrackersEnabledLegacy(CompoundButton compoundButton, boolean z) {
        if (compoundButton.getId() == R.id.default_trackers_switch) {
            if (z) {
                AppUtils.getPrefs(this).edit().putBoolean("default_trackers", true).apply();
                this.defaultTrackersPanel.setVisibility(View.GONE);
                showDefaultTrackersDialog();
                defaultTrackersEnabled = true;
            } else {
                AppUtils.getPrefs(this).edit().putBoolean("default_trackers", false).apply();
                this.defaultTrackersPanel.setVisibility(View.VISIBLE);
                defaultTrackersEnabled = false;
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so OK is the only way out. It is
     * not shown while the activity is finishing.
     */
    private void showDefaultTrackersDialog() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        materialAlertDialogBuilder.setTitle(getString(R.string.message_default_trackers_title));
        materialAlertDialogBuilder.setMessage(getString(R.string.message_default_trackers_enable));
        materialAlertDialogBuilder.setCancelable(false);
        materialAlertDialogBuilder.setPositiveButton(getString(R.string.button_ok), new DefaultTrackersDialogListener());
        Dialog create = materialAlertDialogBuilder.create();
        if (!isFinishing()) {
            create.show();
        }
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Collects the full tracker list off the main thread, applies it to every torrent, then closes
     * the screen.
     */
    public void loadTrackers() {
        //noinspection deprecation
        class LoadTrackersTask extends AsyncTask {
            protected List loadInBackground(Void... voidArr) {
                DefaultTrackers.setStorage(RepositoryProvider.getTorrentRepository(hostContext));
                // Cleared first because the list is static and still holds the previous load's
                // entries.
                trackerNames.clear();
                List<Tracker> trackerList = TrackerDatabaseProvider.getInstance(hostContext).getDatabase().trackerDao().getAll();
                // The array is used only for its length; names come straight from the DAO list.
                // Entries from both tables are appended with no de-duplication, so a URL present
                // in both appears twice.
                String[] trackers = new String[trackerList.size()];
                for (int i = 0; i < trackers.length; i++) {
                    Tracker tracker = trackerList.get(i);
                    trackerNames.add(tracker.getTracker());
                }
                List<TrackerServer> trackersList = TrackerDatabaseProvider.getInstance(hostContext).getDatabase().serverTrackerDao().getAll();
                String[] tackers = new String[trackersList.size()];
                for (int i2 = 0; i2 < tackers.length; i2++) {
                    TrackerServer serverTracker = trackersList.get(i2);
                    trackerNames.add(serverTracker.getTracker());
                }
                // Every torrent receives the same full list. getAllTorrents is queried again
                // inside the loop, so the count taken here must still hold on each call.
                List torrents = getStorage().getAllTorrents();
                String[] torrentTrackers = new String[torrents.size()];
                for (int i = 0; i < torrentTrackers.length; i++) {
                    Torrent torrent = (Torrent) getStorage().getAllTorrents().get(i);
                    addTrackerToList(DefaultTrackers.this, torrent.id, trackerNames);
                }
                return trackerNames;
            }

            /**
             * Runs on the main thread after the background work; finishing here completes the back
             * navigation that onBackPressed deferred.
             */
            protected void onLoaded(List list) {
                super.onPostExecute(list);
                finishActivity();
            }

            /**
             * Raw AsyncTask overrides that only cast their arguments and forward to the typed
             * methods above.
             */
            @Override         protected Object doInBackground(Object[] params) { return this.loadInBackground((Void[]) params); }

            @Override  protected void onPostExecute(Object result) { this.onLoaded((List) result); } }
        new LoadTrackersTask().execute(new Void[0]);
    }

    /**
     * Example: with the setting on, the first back press shows the progress bar and status text
     * and starts the load. A second press while it runs returns at once, and when the load ends,
     * onLoaded finishes the activity. With the setting off, back behaves normally.
     */
    @Override
    public void onBackPressed() {
        if (defaultTrackersEnabled) {
            if (loadingTrackers) {
                return;
            }
            loadingTrackers = true;
            progressBar.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            loadTrackers();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Handles only the switch with id default_trackers_switch_material, unlike the two private
        // handlers; it makes the same preference, panel and flag updates.
        if (compoundButton.getId() == R.id.default_trackers_switch_material) {
            if (z) {
                AppUtils.getPrefs(this).edit().putBoolean("default_trackers", true).apply();
                this.defaultTrackersPanel.setVisibility(View.GONE);
                showDefaultTrackersDialog();
                defaultTrackersEnabled = true;
                return;
            }
            AppUtils.getPrefs(this).edit().putBoolean("default_trackers", false).apply();
            this.defaultTrackersPanel.setVisibility(View.VISIBLE);
            defaultTrackersEnabled = false;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Theme and edge-to-edge are set before super.onCreate so they apply when the window and
        // views are created.
        setTheme(ThemePrefs.getThemeStyle(this));
        AppUtils.enableEdgeToEdge(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_activity_default_trackers);

        this.hostContext = this;
        // The preference defaults to true, so the setting counts as on until the user turns it
        // off.
        defaultTrackersEnabled = AppUtils.getPrefs(this).getBoolean("default_trackers", true);
        Toolbar supportActionbar = (Toolbar) findViewById(R.id.toolbar);
        layoutContainer = findViewById(R.id.toolbar_layout);
        this.trackerManager = TorrentManager.getInstance(this.hostContext);
        setSupportActionBar(supportActionbar);
        // Assumes the toolbar's first child is a TextView; any other first child makes this cast
        // throw.
        TextView toolbarTitle = (TextView) supportActionbar.getChildAt(0);
        toolbarTitle.setTextSize(18.0f);

        if (AppHelper.getCurrentNightMode(this) == 1) {
            getWindow().setStatusBarColor(AppHelper.getAttrColor(this, R.attr.colorPrimaryBlack));
        }
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setTabGravity(0);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.statusText = (TextView) findViewById(R.id.status);
        this.defaultTrackersPanel = findViewById(R.id.default_trackers_layout);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager_trackers);
        TrackerPagerAdapter trackerPagerAdapter = new TrackerPagerAdapter(getApplicationContext(), getSupportFragmentManager());
        this.viewPager.setAdapter(trackerPagerAdapter);
        // Pager swipes move the selected tab and tab taps move the pager, keeping the two in step;
        // setupWithViewPager below links them as well.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabs.setupWithViewPager(this.viewPager);
        TabLayout.Tab tabAt = tabs.getTabAt(0);
        if (tabAt != null) {
            tabAt.select();
        }

        // The same view id is cast to MaterialSwitch on Android S and newer and to SwitchCompat
        // below that; the inflated view must be of that type or the cast throws
        // ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MaterialSwitch defaultTrackersSwitch = (MaterialSwitch) findViewById(R.id.default_trackers_switch);
            if (defaultTrackersSwitch != null) {
                defaultTrackersSwitch.setOnCheckedChangeListener(new DefaultTrackersCheckListener(this));
            }
            // The switch is only forced off here; when the preference is true, it keeps whatever
            // state the layout gives it.
            if (!AppUtils.getPrefs(this).getBoolean("default_trackers", true)) {
                ThemePrefs.setSwitchChecked(defaultTrackersSwitch, false);
                defaultTrackersPanel.setVisibility(View.VISIBLE);
            }
        } else {
            SwitchCompat switchCompat = (SwitchCompat) findViewById(R.id.default_trackers_switch);
            if (switchCompat != null) {
                switchCompat.setOnCheckedChangeListener(new DefaultTrackersToggleListener(this));

            }
            if (!AppUtils.getPrefs(this).getBoolean("default_trackers", true)) {
                ThemePrefs.setSwitchChecked(switchCompat, false);
                defaultTrackersPanel.setVisibility(View.VISIBLE);
            }
        }

        // Applies window insets to the toolbar container, since edge-to-edge was enabled above.
        AppUtils.bindInsetsListener(getWindow().getDecorView().getRootView(), layoutContainer, null);
    }
}
