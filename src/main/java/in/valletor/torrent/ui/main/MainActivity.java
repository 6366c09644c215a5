/*
 * Hosts the torrent list screen. It applies the saved sort and filter to the list view model,
 * subscribes to view-model streams while started, and opens a torrent's detail either in a side
 * pane or in its own activity, depending on the two-pane layout. On each resume it schedules an
 * interstitial through the application-wide ad manager. loadInterstitial registers
 * InterstitialLoadListener and InterstitialShowListener, and both write back into the
 * package-visible adLoaded and interstitialPending flags. Remote config is fetched at creation;
 * its completion and each real-time update run onRemoteConfigFetched, which re-registers ad
 * callbacks, tells MainFragment and, a second later, runs the update, billing and signature
 * checks.
 */
package in.valletor.torrent.ui.main;

import engine.TorrentInfoProvider;

import ads.AdCallback;
import ads.AdManager;

import app.dynamicmodule.DynamicModuleChecker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;

import io.reactivex.disposables.CompositeDisposable;

import common.FragmentLauncher;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import in.valletor.torrent.MainApplication;
import in.valletor.torrent.R;
import in.valletor.torrent.implemented.AppSignatureValidator;
import in.valletor.torrent.implemented.AppStartHelper;
import in.valletor.torrent.implemented.AppUtils;
import in.valletor.torrent.implemented.Remote_Configs;
import in.valletor.torrent.implemented.Settings3;
import in.valletor.torrent.implemented.FilterSortPrefs;
import in.valletor.torrent.implemented.Supporting;
import in.valletor.torrent.implemented.ThemeHelper;
import in.valletor.torrent.service.TorrentService;
import in.valletor.torrent.ui.PermissionManager;
import in.valletor.torrent.ui.SortingFragment;
import in.valletor.torrent.ui.detailtorrent.DetailTorrentActivity;
import in.valletor.torrent.ui.detailtorrent.DetailTorrentFragment;
import in.valletor.torrent.ui.feeds.FeedActivity;

import app.format.AppHelper;
import in.valletor.torrent.implemented.ThemePrefs;

import sorting.SortOptions.SortOrder;

import fragments.PermissionFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import mainscreen.SearchViewModel;
import mainscreen.TorrentListViewModel;

/**
 * Acts as the FragmentLauncher for its fragments and as the item-click handler for both popup
 * menus built in showMainMenu and showThemeMenu.
 */
public class MainActivity extends AppCompatActivity implements FragmentLauncher, PopupMenu.OnMenuItemClickListener {
    /**
     * Static, so it is shared by every instance of this activity; onPause sets it false and the
     * end of onResume sets it true.
     */
    public static boolean isVisible = true;

    /**
     * Holds the Rx subscriptions made in onStart; onStop clears it, so the streams are observed
     * only between start and stop and every start subscribes afresh.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Survives recreation through the saved-instance bundle under the key perm_dialog_is_show.
     */
    private boolean permDialogShown = false;
    /**
     * True for 1900 ms after a first back press while the exit toast shows; a second press inside
     * that window exits.
     */
    private boolean backPressedOnce = false;
    private PermissionManager permissionHelper;
    private ActivityResultLauncher<Intent> settingsLauncher;

    private TorrentListViewModel torrentViewModel;
    private SearchViewModel feedViewModel;
    private SortingFragment.SortViewModel sortViewModel;
    private SortingFragment sortingFragment;
    private TorrentInfoProvider database;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Clicking it blocks dialogs briefly and opens the search dialog through onDrawerClick.
     */
    LinearLayout drawerLayout;

    private ImageView moreIcon;
    private ImageView searchIcon;
    private RelativeLayout bottomBarContainer;
    private ChipNavigationBar bottomNav;
    private Toast exitToast;

    AppStartHelper adPrefs;
    /**
     * Show callback handed to showInterstitial; null until setAdCallbacks first runs, then
     * replaced with a new InterstitialShowListener on every run.
     */
    AdCallback interstitialAd;
    /**
     * Created at most once per activity and added to the ad manager's load events; onDestroy
     * removes it again.
     */
    private InterstitialLoadListener interstitialLoadListener;
    AppUtils updateHelper;
    int selectedTab = 1;

    /**
     * Cleared by InterstitialLoadListener when it makes its one retry after a load error.
     */
    boolean interstitialPending = true;
    /**
     * False between onPause and onResume; the delayed ad check reads it, so no interstitial is
     * started for an activity that has paused in the meantime.
     */
    boolean resumedState = true;
    /**
     * Written by both ad listeners: a load event that finds an interstitial ready sets it false,
     * while an error, show, click, close or failed show sets it true.
     */
    boolean adLoaded = true;
    /**
     * Cleared when onNewIntent applies a theme passed in the intent, which stops later resumes
     * from re-running the time-based theme check for this instance.
     */
    boolean showDayNightChange = true;
    /**
     * Typed as Object because its class is looked up by name in initInAppUpdate and its method is
     * called through reflection; stays null when the module is missing or construction fails.
     */
    Object inAppUpdateManager = null;

    AlertDialog sortDialog;
    AlertDialog filterDialog;

    FirebaseRemoteConfig remoteConfig;
    /**
     * False for 250 ms after blockDialogsBriefly; while false, a sort or filter dialog that
     * already exists is not rebuilt, which absorbs rapid repeated taps.
     */
    private boolean canShowDialog = true;

    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so every view inflates with
        // it.
        setTheme(ThemePrefs.getThemeStyle(this));
        AppUtils.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        // Handle the intent to shut down the app if the action matches
        if (getIntent().getAction() != null &&
                getIntent().getAction().equals("in.valletor.torrent.receivers.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP")) {
            finish(); // Close the app if the intent is to shut down
            return;
        }
        database = TorrentInfoProvider.getInstance(getApplicationContext());

        // View models from this activity's ViewModelProvider outlive configuration changes such as
        // rotation, so the list state is kept across recreation.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);

        torrentViewModel = viewModelProvider.get(TorrentListViewModel.class);
        feedViewModel = viewModelProvider.get(SearchViewModel.class);
        sortViewModel = viewModelProvider.get(SortingFragment.SortViewModel.class);
        // Null unless a fragment with tag torrent_sorting is already in the fragment manager.
        sortingFragment = (SortingFragment) getSupportFragmentManager().findFragmentByTag("torrent_sorting");

        // Restores whether the permission dialog had been shown before recreation; a fresh start
        // keeps the default false.
        if (savedInstanceState != null) {
            permDialogShown = savedInstanceState.getBoolean("perm_dialog_is_show");
        }

        // Storage results drive the list reload and the notification opt-out, and a refused
        // notification permission triggers another request.
        permissionHelper = new PermissionManager(this, new PermissionManager.Callback() {

            @Override
            public void onNearbyResult(boolean granted, boolean rationale) {
            }

            @Override
            public void onStorageResult(boolean granted, boolean rationale) {
                // A refused storage permission also marks notifications as not to be asked for
                // again, and a granted one clears that mark.
                permissionHelper.setDoNotAskNotifications(!granted);
                if (granted) {
                    torrentViewModel.handlePermissionGranted();
                }
            }

            @Override
            public void onNotificationResult(boolean granted, boolean rationale) {
                if (!granted) {
                    // Asks again, this time passing false, whereas the first request from onCreate
                    // passes true.
                    permissionHelper.requestPermissions(false);
                }
            }

        });



        // Requests only when storage or notification permission is missing, and before the layout
        // is set.
        if (!PermissionManager.checkStoragePermissions(this) || !PermissionManager.checkNotificationsPermissions(this))
            permissionHelper.requestPermissions(true);


        setContentView(R.layout.activity_main);
        Intent intent = getIntent();
        // Only logs whether the launching intent carries ThemeChange=True; the theme itself is
        // applied in onNewIntent and onResume.
        if (intent != null) {
            String what = intent.getStringExtra("ThemeChange");
            AppUtils.logDebug("DayNight Mode", "what: " + what, "d");
            if ("True".equals(what)) {
                AppUtils.logDebug("DayNight Mode", "Works", "d");
            } else {
                AppUtils.logDebug("DayNight Mode", "Works2", "d");
            }
        }
        // Remove detail and permission fragments
        removeDialogFragments();
        // Runs before the views are looked up, so the list view model receives the saved sort and
        // filter during creation, and on two-pane layouts the permission fragment fills the detail
        // pane.
        setupRecyclerView();

        drawerLayout = findViewById(R.id.drawerlayout);
        moreIcon = findViewById(R.id.menu_settings);
        searchIcon = findViewById(R.id.search_button);
        bottomBarContainer = findViewById(R.id.bottom_bar_container);
        bottomNav = findViewById(R.id.bottom_nav);

        prefs = AppUtils.getPrefs(this);
        prefsEditor = prefs.edit();
        adPrefs = new AppStartHelper();
        // Night-mode value 2 tints the search icon white; the same check turns the sort spinner's
        // drop-down text white.
        if (AppHelper.getCurrentNightMode(this) == 2) {
            searchIcon.setColorFilter(AppHelper.getAttrColor(this, R.color.white));
        }

        moreIcon.setOnClickListener(this::showMainMenu);

        drawerLayout.setOnClickListener(this::onDrawerClick);
        searchIcon.setOnClickListener(this::onMenuClick);
        // The fetch's completion later registers ad callbacks and, a second after that, starts the
        // one-time update check.
        AppUtils.runQuietly(this::fetchRemoteConfig);

        updateHelper = new AppUtils(this);
        // This check runs on every creation; the flag-guarded check in checkOrShowUpdate follows
        // once remote config has been fetched.
        updateHelper.checkForUpdate(this);

        // Builds the reflective update manager one second after creation on the main thread;
        // checkInAppUpdate does nothing while inAppUpdateManager is still null, so it depends on
        // this having run first.
        new Handler().postDelayed(this::initInAppUpdate, 1000);

        List<View> swipeableViews = Arrays.asList(
                bottomNav
        );
        // Only the settings item of the bottom bar starts anything; see onMenuAction.
        bottomNav.setOnItemSelectedListener(this::onMenuAction);


        // Insets handling for the edge-to-edge layout enabled before super.onCreate.
        AppUtils.bindConditionalInsetsListener(getWindow().getDecorView().getRootView(), bottomBarContainer, bottomNav, true);
    }

    /**
     * Reports the options menu as ready without inflating any items into it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending exit toast so it is not left on screen after the activity is gone,
        // then ends the billing connection.
        if (exitToast != null) {
            exitToast.cancel();
        }
        new Supporting(this).endBillingConnection();
        // The load listener holds this activity, so it leaves the shared ad manager with it.
        if (MainApplication.adManagerMain != null) MainApplication.adManagerMain.getAdLoadEvents().remove(interstitialLoadListener);
    }

    /**
     * Handles items from both popups. Theme items store the chosen mode through ThemeHelper, close
     * stops the engine before finishing, and unknown ids go straight to the superclass's
     * onOptionsItemSelected, bypassing this class's override.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_settings) {
            Intent intent = new Intent(this, Settings3.class);
            // settingsLauncher is assigned in onStart, so this needs the activity to have started,
            // which any visible popup implies.
            settingsLauncher.launch(intent);

            return true;
        } else if (item.getItemId() == R.id.menu_apps) {
            Intent intent = new Intent(this, FeedActivity.class);
            startActivity(intent);

            return true;
        } else if (item.getItemId() == R.id.open_playstore) {
            new Supporting(this).openPlayStore();
            return true;
        } else if (item.getItemId() == R.id.main_close) {
            closeOptionsMenu();
            closeApp();
            return true;
        } else if (item.getItemId() == R.id.day_night_auto_day_night) {
            item.setChecked(true);
            ThemeHelper.setDayNightMode(this, "auto_time");
            return true;
        } else if (item.getItemId() == R.id.day_night_auto_system_default) {
            item.setChecked(true);
            ThemeHelper.setDayNightMode(this, "system_default");
            return true;
        } else if (item.getItemId() == R.id.day_night_day) {
            item.setChecked(true);
            ThemeHelper.setDayNightMode(this, "day");
            return true;
        } else if (item.getItemId() == R.id.day_night_night) {
            item.setChecked(true);
            ThemeHelper.setDayNightMode(this, "night");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inspects every extra of a new intent. A ThemeChange=True extra together with a DayNight
     * value applies that mode at once and turns off onResume's time-based check for this instance.
     * The shutdown value is only logged here, whereas onCreate finishes when that string arrives
     * as the intent action.
     */
    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        AppUtils.logDebug("Main_newIntent", "Intent", "d");
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                // Safely handle value retrieval
                String value = intent.getExtras().getString(key);

                // Check if the value is null before using it
                if (value != null) {
                    AppUtils.logDebug("Main_newIntent", "Value: " + value, "d");
                    if (key.equals("ThemeChange") && value.equals("True")) {
                        String type = intent.getStringExtra("DayNight");
                        if (type != null) {
                            showDayNightChange = false;
                            ThemePrefs.applyDayNightThemeTimeBased(this, type);
                            AppUtils.logDebug("DayNight Mode", "Intent reached", "d");
                        }
                    }

                    if (value.equals("in.valletor.torrent.receivers.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP")) {
                        AppUtils.logDebug("Main_newIntent", "Shutdown", "d");
                    }
                } else {
                    AppUtils.logDebug("Main_newIntent", "Value null", "d");
                }
            }
        } else {
            AppUtils.logDebug("DayNight Mode", "Intent null", "d");
        }
    }

    /**
     * Refresh needs both a network and AppHelper.canRefresh, and each failure shows its own
     * message; the item counts as handled in every case. The day/night items only tick themselves
     * here without storing a mode, unlike onMenuItemClick.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.refresh) {
            if (AppStartHelper.isNetworkAvailable(this)) {
                if (AppHelper.canRefresh(this)) {
                    torrentViewModel.refreshEngine();
                } else {
                    AppHelper.showRefreshUnavailable(this);
                }
            } else {
                AppHelper.showNetworkError(this);
            }

            return true;
        } else if (itemId == R.id.resume_all) {
            torrentViewModel.startAll();
            return true;
        } else if (itemId == R.id.day_night_day) {
            item.setChecked(true);
            return true;
        } else if (itemId == R.id.day_night_night) {
            item.setChecked(true);
            return true;
        } else if (itemId == R.id.day_night_auto_day_night) {
            item.setChecked(true);
            return true;
        } else if (itemId == R.id.day_night_auto_system_default) {
            item.setChecked(true);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onPause() {
        // Clears the flag read by the delayed ad check. runInBackground is called with false here
        // and with true in onResume.
        resumedState = false;
        super.onPause();
        isVisible = false;
        AppUtils.runInBackground(this, false, null, null);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // If super.onResume throws, the activity is recreated and the rest of the resume work is
        // skipped.
        try {
            super.onResume();
        } catch (Exception e) {
            super.recreate();
            return;
        }
        // Skipped once onNewIntent has applied an explicit theme.
        if (showDayNightChange) {
            ThemePrefs.applyDayNightThemeTimeBased(this, "check");
        }
        resumedState = true;
        // Each resume schedules another interstitial check after the delay from remote config.
        showAd();
        isVisible = true;
        // Re-selects the library tab every time the activity comes to the front.
        bottomNav.setItemSelected(R.id.nav_library, true);
        AppUtils.runInBackground(this, true, null, null);
        AppUtils.toggleHardwareAcceleration();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("perm_dialog_is_show", permDialogShown);
        super.onSaveInstanceState(outState);
    }

    /**
     * Subscriptions are recreated on every start because onStop clears them.
     */
    @Override
    public void onStart() {
        super.onStart();

        subscribeViewModels();
        subscribeFilters();

        settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleSettingsResult
        );

    }

    @Override
    protected void onStop() {
        super.onStop();

        subscriptions.clear();
    }

    /**
     * In two-pane layouts this first puts the permission fragment in the detail pane. The current
     * FilterSortPrefs sort id, sort order and filter id are passed through saveSortSelection and
     * saveFilterSelection, and the results are converted by AppHelper into the sorting and filter
     * the view model applies together.
     */
    private void setupRecyclerView() {
        showPermissionFragment();
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };


        torrentViewModel.applySortAndFilter(
                AppHelper.toSorting(getBaseContext(),
                        FilterSortPrefs.saveSortSelection(this, FilterSortPrefs.sortOptionId(this), FilterSortPrefs.sortOrder(this).name())
                ),
                AppHelper.toFilter(this,
                        FilterSortPrefs.saveFilterSelection(this, FilterSortPrefs.filterRadioId(getBaseContext()))
                ),
                true
        );
    }

    /**
     * Search events open a torrent's detail, refresh events reset the detail pane when it shows
     * that torrent, and progress events put the permission fragment back; all three are observed
     * on the main thread because they change fragments.
     */
    private void subscribeViewModels() {
        subscriptions.add(
                feedViewModel.searchStream()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::openTorrentDetail)
        );

        subscriptions.add(
                feedViewModel.refreshStream()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::refreshDetailIfShowing)
        );

        // subscribeOn(io) moves only the subscription work to a background thread; observeOn
        // brings delivery back to the main thread.
        subscriptions.add(
                torrentViewModel.progressStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPermissionResult)
        );

    }

    /**
     * Only true values reach onStateChanged. There is no observeOn, so handleStateEvent runs on
     * whichever thread the stream emits on.
     */
    private void subscribeFilters() {
        subscriptions.add(
                torrentViewModel.stateStream()
                        .subscribeOn(Schedulers.io())
                        .filter(MainActivity::unwrapBoolean)
                        .subscribe(this::onStateChanged)
        );

    }

    /**
     * On single-pane layouts, detail and permission fragments restored by the fragment manager are
     * removed, because openTorrentDetail and showPermissionFragment place those only in the side
     * pane. commitAllowingStateLoss does not throw if state has already been saved.
     */
    private void removeDialogFragments() {
        if (!AppHelper.isTwoPane(this)) {
            FragmentManager fm = getSupportFragmentManager();
            List<Fragment> fragments = fm.getFragments();
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment fragment : fragments) {
                if (fragment instanceof DetailTorrentFragment) {
                    // Remove DetailTorrentFragment instances
                    ft.remove(fragment);
                } else if (fragment instanceof PermissionFragment) {
                    // Remove PermissionFragment instances
                    ft.remove(fragment);
                }
            }
            ft.commitAllowingStateLoss();
        }
    }

    private static void logRemoteError(Exception e) {
        boolean isRemoteConfigError = e instanceof com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
    }

    /**
     * For a DetailTorrentFragment on a two-pane layout, this only asks the search view model for a
     * refresh; nothing is started from the intent here.
     */
    @Override
    public void launch(@NonNull Fragment fragment, @NonNull Intent intent, @NonNull LaunchCallback launchCallback) {
        if (fragment instanceof DetailTorrentFragment) {
            if (AppHelper.isTwoPane(this)) {
                feedViewModel.requestRefresh();
            }
        }
    }

    /**
     * Hiding slides the bar down by its height plus 50 px over 300 ms, for example 56 + 50 = 106
     * px, and sets GONE only when the animation ends, so the bar stays drawn while it moves.
     * Showing makes it visible first so the slide back to 0 can be seen.
     */
    public void setBottomNavVisible(boolean visible) {
        if (visible) {

            bottomNav.setVisibility(View.VISIBLE);
            bottomNav.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());
        } else {
            bottomNav.animate()
                    .translationY(bottomNav.getHeight() + 50)
                    .setDuration(300)
                    .setInterpolator(new AccelerateInterpolator())
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            bottomNav.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Toggles the whole bottom bar container, not only the navigation bar inside it.
     */
    public void setDrawerVisible(boolean visible) {
        if (visible) {

            bottomBarContainer.setVisibility(View.VISIBLE);
        } else {
            bottomBarContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Null on single-pane layouts, or when the detail container holds something else, such as the
     * permission fragment.
     */
    public DetailTorrentFragment currentDetailFragment() {
        if (!AppHelper.isTwoPane(this)) {
            return null;
        }
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.main_view_container);
        return f instanceof DetailTorrentFragment ? (DetailTorrentFragment) f : null;
    }

    /**
     * True only when TorrentService counts zero downloads; onBackPressed uses it to choose between
     * the default back handling and the exit prompt.
     */
    public boolean isSortLoaded() {
        return TorrentService.getDownloadingCount() == 0;
    }

    /**
     * While any download is counted, back goes straight to the default handling with no prompt.
     * With none, the first press shows a toast and arms backPressedOnce for 1900 ms. A second
     * press in that window calls closeApp, which stops the engine, on Android 12 (S) and later,
     * and falls back to the default back handling on older versions.
     */
    @Override
    public void onBackPressed() {
        if (!isSortLoaded()) {
            backPressedOnce = false;
            super.onBackPressed();
            return;
        }

        // double-back-to-exit logic
        if (backPressedOnce) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (exitToast != null) {
                    exitToast.cancel();
                }
                closeApp();
            } else {
                super.onBackPressed();
            }
        } else {
            backPressedOnce = true;
            exitToast = Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT);
            exitToast.show();
            // reset flag after 1900ms
            new Handler().postDelayed(this::resetBackPressed, 1900);
        }
    }

    private void resetBackPressed() {
        backPressedOnce = false;
    }

    public void closeApp() {
        AppUtils.logDebug("Close App Method", "Close App", "d");
        // torrentViewModel is null only when onCreate returned early for the shutdown action,
        // since it is assigned after that return.
        if (torrentViewModel != null)
            torrentViewModel.stopEngine();
        finish();

    }

    /**
     * The check_or_show_update flag defaults to true and is written false before the check runs,
     * so the update branch runs once until something sets the flag true again. The startup-update,
     * billing and signature checks after it run on every call, which includes every real-time
     * config update.
     */
    private void checkOrShowUpdate() {
        AppUtils.logDebug("MainActivity", "check_or_show_update: " + AppUtils.getPrefs(this).getBoolean("check_or_show_update", true), "d");
        if (AppUtils.getPrefs(this).getBoolean("check_or_show_update", true)) {
            AppUtils.getPrefs(this).edit().putBoolean("check_or_show_update", false).apply();
            boolean manualUpdate = AppUtils.checkManualUpdateSignature(this);
            AppUtils.logDebug("checkUpdate", "Main Manual Update: " + manualUpdate, "d");
            // When checkManualUpdateSignature returns false, the reflective in-app update check
            // runs; otherwise AppUtils' own re-check runs.
            if (!manualUpdate) {
                AppUtils.runQuietly(this::checkInAppUpdate);
            } else {
                updateHelper.checkForUpdateAgain();
            }
        }
        Supporting supporting = new Supporting(this);
        supporting.checkStartupUpdates();
        supporting.checkBilling();
        AppUtils.runQuietly(this::checkAppSignature);

    }

    /**
     * Reached only after the shared manager reports an interstitial ready. It passes the current
     * show listener and records false; InterstitialShowListener later records true if the ad
     * actually appears.
     */
    private void initAds() {
        MainApplication.adManagerMain.showInterstitial(this, interstitialAd);
        AppStartHelper.recordInterstitialShown(this, false);
    }

    /**
     * Registration runs on a new thread for each call; setAdCallbacks is synchronized on the
     * activity, so concurrent calls from the listeners, onRemoteConfigFetched and
     * showInterstitialIfReady cannot add the load listener twice.
     */
    void loadInterstitial(AdManager adManager) {
        new Thread(() -> setAdCallbacks(adManager)).start();
    }

    private synchronized void setAdCallbacks(AdManager adManager) {
        // With no ad manager, no callbacks are registered. The load listener is added once.
        if (adManager == null) return;
        if (interstitialLoadListener == null) {
            interstitialLoadListener = new InterstitialLoadListener(this, adManager);
            adManager.getAdLoadEvents().add(interstitialLoadListener);
        }
        // The show listener is replaced on every call, so initAds hands over whichever one was
        // created last.
        interstitialAd = new InterstitialShowListener(this, adManager);
    }

    private void showAd() {
        // The delay is read from Remote_Configs each time onResume runs, and the check runs on the
        // main thread.
        new Handler().postDelayed(this::showInterstitialIfReady, Remote_Configs.getMainInterstitialShowDelay());
    }

    /**
     * Proceeds only when AppStartHelper.shouldShowRateDialog allows it and the activity is still
     * resumed. A ready interstitial is shown through initAds; otherwise loadInterstitial registers
     * callbacks, and with a null manager setAdCallbacks returns without doing anything.
     */
    private void showInterstitialIfReady() {
        if (AppStartHelper.shouldShowRateDialog(this)) {
            if (resumedState) {
                if (MainApplication.adManagerMain != null) {
                    if (MainApplication.adManagerMain.isInterstitialReady()) {
                        AppUtils.runQuietly(this::initAds);
                    } else {
                        loadInterstitial(MainApplication.adManagerMain);
                    }
                } else {
                    loadInterstitial(MainApplication.adManagerMain);
                }
            }
        }
    }

    /**
     * Returns early while an existing sort dialog is showing or within 250 ms of the last dialog
     * opened; every other call inflates a new view and builds a new dialog. The spinner choice is
     * kept in the map ids under key id, because the OK lambda cannot reassign a local; it starts
     * at the saved option id.
     */
    public void showSortDialog() {
        if (sortDialog != null) {
            if (sortDialog.isShowing() || !canShowDialog) {
                return;
            }
        }
        blockDialogsBriefly();
        HashMap<String, Integer> ids = new HashMap<>();
        ids.put("id", FilterSortPrefs.sortOptionId(this));
        LayoutInflater li = LayoutInflater.from(this);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);

        View dialogView = li.inflate(R.layout.dialog_sort, null);

        Spinner spinner = dialogView.findViewById(R.id.sortorder_spinner);
        RadioGroup rg = dialogView.findViewById(R.id.sort_order);

        // Night-mode value 2 gives the drop-down rows white text; the closed spinner keeps the
        // default look.
        spinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_dropdown, this.getResources().getStringArray(R.array.sort_filter)) {
            @NonNull
            @Override
            public View getDropDownView(int position, @Nullable View cv, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, cv, parent);
                TextView tv = (TextView) view;
                if (AppHelper.getCurrentNightMode(MainActivity.this) == 2) {
                    tv.setTextColor(MainActivity.this.getResources().getColor(android.R.color.white));
                }
                return view;
            }

            @NonNull
            @Override
            public View getView(int position, @Nullable View cv, @NonNull ViewGroup parent) {
                return super.getView(position, cv, parent);
            }
        });

        // Spinner positions are used directly as sort option ids, both here and when saving, so
        // the order of R.array.sort_filter must match FilterSortPrefs' ids.
        spinner.setSelection(FilterSortPrefs.sortOptionId(this));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                ids.put("id", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        // Only ASC checks the ascending button; any other stored order shows descending.
        if (FilterSortPrefs.sortOrder(this) == SortOrder.ASC) {
            rg.check(R.id.sort_order_asc);
        } else {
            rg.check(R.id.sort_order_desc);
        }

        builder.setView(dialogView);
        builder.setTitle(getString(R.string.sort_by));
        builder.setCancelable(true);
        // Detaches the inflated view from its parent when the dialog is dismissed.
        builder.setOnDismissListener(dialog -> removeViewFromParentDialog(dialogView, dialog));
        if (dialogView.getParent() == null) {
            sortDialog = builder.create();
        }

        builder.setPositiveButton(getString(R.string.sort_dialog_ok_button),
                (dialog, which) -> onSortDialogConfirmed(rg, ids, dialog, which));

        builder.setNegativeButton(getString(R.string.sort_dialog_cancel_button),
                MainActivity::doNothingDialog);

        // Built after both buttons are set; this is the instance that is stored and shown.
        sortDialog = builder.create();
        // Not shown once the activity is finishing, so no window is attached to a closing
        // activity.
        if (!isFinishing()) {
            sortDialog.show();
        }
    }

    /**
     * Uses the same guard and build steps as showSortDialog, but the choice is the checked radio
     * id itself, read from FilterSortPrefs.filterRadioId and handed back when OK is pressed.
     */
    public void showFilterDialog() {
        if (filterDialog != null) {
            if (filterDialog.isShowing() || !canShowDialog) {
                return;
            }
        }
        // Starts the 250 ms block that the guard above checks on the next call.
        blockDialogsBriefly();
        LayoutInflater li = LayoutInflater.from(this);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);

        View dialogView = li.inflate(R.layout.dialog_checkbox, null);

        RadioGroup rg = dialogView.findViewById(R.id.order);
        rg.check(FilterSortPrefs.filterRadioId(this));

        builder.setView(dialogView);
        builder.setTitle(getString(R.string.sort_order_title));
        builder.setCancelable(true);
        builder.setOnDismissListener(dialog -> removeViewFromParent(dialogView, dialog));
        if (dialogView.getParent() == null) {
            filterDialog = builder.create();
        }

        builder.setPositiveButton(getString(R.string.sort_dialog_ok_button),
                (dialog, which) -> onSortOrderConfirmed(rg, dialog, which)
        );

        builder.setNegativeButton(getString(R.string.sort_dialog_cancel_button),
                MainActivity::doNothingOnClick);

        filterDialog = builder.create();
        if (!isFinishing()) {
            filterDialog.show();
        }
    }

    /**
     * Any checked button other than sort_order_desc, including none (-1), counts as ascending. The
     * selection is saved, converted and applied, the notification service is started, and
     * MainFragment re-sorts. The fragment is cast and used without a null check, so
     * main_home_container must hold a MainFragment when OK is pressed.
     */
    private void onSortDialogConfirmed(RadioGroup sortOrder, HashMap ids, DialogInterface dialog, int which) {
        int order = sortOrder.getCheckedRadioButtonId();
        String sortTypeStr = SortOrder.ASC.name();

        if (order == R.id.sort_order_desc) {
            sortTypeStr = SortOrder.DESC.name();
        }

        // ids holds the last spinner position, or the saved id if the spinner never reported a
        // selection.
        torrentViewModel.applySort(AppHelper.toSorting(this, FilterSortPrefs.saveSortSelection(this, (Integer) ids.get("id"), sortTypeStr)), true);

        AppUtils.startNotificationService(this);

        MainFragment fragment = (MainFragment)
                getSupportFragmentManager().findFragmentById(R.id.main_home_container);
        fragment.onSortChanged();
    }

    /**
     * The checked radio id itself is saved and applied as the filter; the same MainFragment
     * requirement holds as in onSortDialogConfirmed.
     */
    private void onSortOrderConfirmed(RadioGroup sortOrder, DialogInterface dialog, int which) {
        int id = sortOrder.getCheckedRadioButtonId();
        String sortTypeStr = SortOrder.ASC.name();

        torrentViewModel.applyFilter(AppHelper.toFilter(this, FilterSortPrefs.saveFilterSelection(this, id)), true);

        AppUtils.startNotificationService(this);

        MainFragment fragment = (MainFragment)
                getSupportFragmentManager().findFragmentById(R.id.main_home_container);
        fragment.onSortChanged();
    }

    /**
     * Unboxing means a null item would throw NullPointerException inside the filter.
     */
    private static boolean unwrapBoolean(Boolean value) {
        return value;
    }

    private static void doNothingOnClick(DialogInterface dialog, int which) {
        // No-op
    }

    /**
     * Does nothing when the view has no parent; otherwise it removes the view from the ViewGroup
     * the dialog placed it in.
     */
    private static void removeViewFromParent(View dialogView, DialogInterface dialog) {
        if (dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        }
    }

    private static void removeViewFromParentDialog(View dialogView, DialogInterface dialog) {
        if (dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        }
    }

    private static void doNothingDialog(DialogInterface dialog, int which) {

    }

    /**
     * Settings may return update_progressbar and update_fab extras; if either is true the activity
     * is recreated so the main screen is rebuilt. A result without data changes nothing.
     */
    private void handleSettingsResult(ActivityResult result) {
        if (result.getData() != null) {
            boolean refreshProgressBarVisibility = result.getData().getBooleanExtra("update_progressbar", false);
            boolean refreshFabVisibility = result.getData().getBooleanExtra("update_fab", false);
            MainFragment fragment = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.main_home_container);
            if (refreshProgressBarVisibility || refreshFabVisibility) {
                AppUtils.logDebug("Settings Result", "Update Progress: " + refreshProgressBarVisibility + " Update Fab: " + refreshFabVisibility, "d");
                super.recreate();
            }
        }
    }

    /**
     * Only nav_settings is handled; the library item, which onResume re-selects, does nothing
     * here.
     */
    private void onMenuAction(int menuItemId) {
        if (menuItemId == R.id.nav_settings) {
            Intent intent = new Intent(this, Settings3.class);
            // Start Settings activity
            settingsLauncher.launch(intent);
        }
    }

    private void showMainMenu(View view) {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        getMenuInflater().inflate(R.menu.menu_main, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        // Hides the open_playstore item unless AppUtils reports an install from that store.
        if (!AppUtils.isInstalledFromPlayStore(this)) {
            popup.getMenu().findItem(R.id.open_playstore).setVisible(false);
        }
        popup.show();
    }

    /**
     * Ticks the item that matches the stored day_night_mode, which defaults to auto_time when
     * unset; an unrecognised stored value leaves every item unticked.
     */
    private void showThemeMenu(View view) {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        getMenuInflater().inflate(R.menu.menu_main_theme, popup.getMenu());
        popup.setOnMenuItemClickListener(this);

        if (prefs.getString("day_night_mode", "auto_time").equals("auto_time")) {
            popup.getMenu().findItem(R.id.day_night_auto_day_night).setChecked(true);
        } else if (prefs.getString("day_night_mode", "auto_time").equals("system_default")) {
            popup.getMenu().findItem(R.id.day_night_auto_system_default).setChecked(true);
        } else if (prefs.getString("day_night_mode", "auto_time").equals("day")) {
            popup.getMenu().findItem(R.id.day_night_day).setChecked(true);
        } else if (prefs.getString("day_night_mode", "auto_time").equals("night")) {
            popup.getMenu().findItem(R.id.day_night_night).setChecked(true);
        }

        popup.show();
    }

    /**
     * Each call posts its own 250 ms reset, so the earliest pending reset wins: calls at 0 ms and
     * 200 ms leave dialogs blocked only until 250 ms, not until 450 ms.
     */
    private void blockDialogsBriefly() {
        canShowDialog = false;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                canShowDialog = true;
            }
        }, 250); // Block for 0.25 seconds
    }

    /**
     * Only when the InAppUpdate dynamic module is installed, the class is looked up by name and
     * constructed with this activity through a ComponentActivity constructor; any of the listed
     * reflection failures leaves inAppUpdateManager null without logging.
     */
    private void initInAppUpdate() {
        if (DynamicModuleChecker.isModuleInstalled(this, "InAppUpdate")) {
            try {
                Class<?> clazz = Class.forName("z3.b");
                inAppUpdateManager = clazz.getConstructor(ComponentActivity.class).newInstance(this);
            } catch (ClassNotFoundException | NoSuchMethodException | InstantiationException |
                     IllegalAccessException | InvocationTargetException e) {
            }
        }
    }

    /**
     * Invokes a public no-argument checkUpdate method on the reflective object; nothing happens
     * while that object is null, and reflection errors are dropped without logging.
     */
    private void checkInAppUpdate() {
        if (DynamicModuleChecker.isModuleInstalled(this, "InAppUpdate")) {
            if (inAppUpdateManager != null) {
                try {
                    inAppUpdateManager.getClass().getMethod("checkUpdate").invoke(inAppUpdateManager);
                    AppUtils.logDebug("Update_Check", "Update Check", "d");
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                }
            }
        } else {
            AppUtils.logDebug("Update_Check", "InAppUpdate Module Not Installed", "d");
        }
    }

    /**
     * Applies default settings and the bundled defaults, then fetches and activates. Completion,
     * successful or not, goes to onRemoteConfigFetched. Listeners bound to this activity are
     * removed by the Tasks library when the activity stops.
     */
    private void fetchRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                        onRemoteConfigFetched(task);
                    }
                }).addOnFailureListener(this, MainActivity::logRemoteError);
        // Each real-time update is activated and sent through onRemoteConfigFetched again by
        // RemoteConfigUpdateListener.
        remoteConfig.addOnConfigUpdateListener(new RemoteConfigUpdateListener(this));
    }

    /**
     * Whatever the task's outcome, this re-registers ad callbacks, lets MainFragment react if one
     * is attached, and one second later runs checkOrShowUpdate on the main looper.
     */
    void onRemoteConfigFetched(Task task) {
        AppUtils.logDebug("FirebaseRemoteConfig", "FirebaseRemoteConfig runFromFirebasePost", "d");
        MainFragment fragment = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.main_home_container);
        boolean updated = task.isSuccessful();
        loadInterstitial(MainApplication.adManagerMain);
        if (fragment != null)
            fragment.onRemoteConfigLoaded();
        new Handler(Looper.getMainLooper()).postDelayed(this::checkOrShowUpdate, 1000);
    }


    /**
     * Shows the tamper warning only when AppSignatureValidator reports the signature as invalid.
     */
    private void checkAppSignature() {
        AppUtils.logDebug("App_Signature_Check", "App Signature Main: " + AppSignatureValidator.isSignatureValid(this), "d");
        if (!AppSignatureValidator.isSignatureValid(this)) {
            AppUtils.logDebug("App_Signature_Check", "App Signature Main Reached: " + AppSignatureValidator.isSignatureValid(this), "d");
            AppSignatureValidator.showTamperWarning(this);
        }
    }

    /**
     * Blocks the sort and filter dialogs for 250 ms while the search dialog from Supporting opens.
     */
    private void onDrawerClick(View view) {
        blockDialogsBriefly();
        new Supporting(this).showSearchDialog();
    }

    private void onMenuClick(View view) {
        showThemeMenu(view);
    }

    /**
     * On two-pane layouts, the detail pane is replaced with a fresh fragment unless it already
     * shows this id. On single-pane layouts, DetailTorrentActivity is started with the id under
     * torrent_id.
     */
    private void openTorrentDetail(String torrentId) {
        if (AppHelper.isTwoPane(this)) {
            FragmentManager fm = getSupportFragmentManager();
            DetailTorrentFragment df = DetailTorrentFragment.newInstance(torrentId);
            Fragment current = fm.findFragmentById(R.id.main_view_container);
            // Skip if the same torrent is already shown
            if (current instanceof DetailTorrentFragment && torrentId.equals(((DetailTorrentFragment) current).getTorrentId())) {
                return;
            }
            fm.beginTransaction().replace(R.id.main_view_container, df).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
        } else {
            Intent i = new Intent(this, DetailTorrentActivity.class);
            i.putExtra("torrent_id", torrentId);
            startActivity(i);
        }
    }

    /**
     * Two-pane only: whatever the detail pane holds, including a torrent's detail, is replaced by
     * the permission fragment, and allowing state loss lets this run even after state is saved.
     */
    private void showPermissionFragment() {
        if (AppHelper.isTwoPane(this)) {
            FragmentManager fm = getSupportFragmentManager();
            PermissionFragment permFragment = PermissionFragment.newInstance(getString(R.string.message));
            fm.beginTransaction().replace(R.id.main_view_container, permFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).commitAllowingStateLoss();
        }
    }

    /**
     * Every emission shows the permission fragment, whatever its value.
     */
    private void onPermissionResult(Boolean isRefresh) {
        showPermissionFragment();
    }

    /**
     * Reached only for true values, which subscribeFilters lets through.
     */
    private void onStateChanged(Boolean changed) {
        torrentViewModel.handleStateEvent();
    }

    /**
     * When the refreshed id is the torrent in the detail pane, the pane goes back to the
     * permission fragment; other ids change nothing. torrentId must not be null, since equals is
     * called on it.
     */
    private void refreshDetailIfShowing(String torrentId) {
        DetailTorrentFragment detail = currentDetailFragment();
        if (detail != null && torrentId.equals(detail.getTorrentId())) {
            showPermissionFragment();
        }
    }

}
