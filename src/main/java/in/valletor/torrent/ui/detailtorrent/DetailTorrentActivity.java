/*
 * Shows a single torrent's detail fragment in its own screen and, when it becomes visible, may
 * show an interstitial ad. onCreate passes the "torrent_id" intent extra to the layout's fragment.
 * Between onStart and onStop it subscribes to torrent ids and closes itself when one equals the
 * fragment's id. Ad work is split between threads and lifecycle callbacks: registerAdListener
 * attaches callbacks off the main thread, and each onResume posts a delayed processAd. That check
 * reads the resumed flag, while the ad callbacks write adFinished and loadAllowed.
 */
package in.valletor.torrent.ui.detailtorrent;

import ads.AdCallback;
import ads.AdLoadCallback;
import ads.AdManager;
import ads.AdRevenueInfo;
import ads.AdShowCallback;
import ads.AdType;

import app.detail.files.SettingsProvider;
import app.dynamicmodule.PlayerModuleInstaller;
import app.format.AppHelper;
import in.valletor.torrent.implemented.ThemePrefs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import common.FragmentLauncher;

import in.valletor.torrent.MainApplication;
import in.valletor.torrent.R;
import in.valletor.torrent.implemented.AppStartHelper;
import in.valletor.torrent.implemented.AppUtils;
import in.valletor.torrent.implemented.Remote_Configs;

import engine.TorrentInfoProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class DetailTorrentActivity extends AppCompatActivity implements FragmentLauncher {

    private TorrentInfoProvider torrentRepository;

    private DetailTorrentFragment fragment;
    /**
     * Replaced with a new instance on every onStart.
     */
    public PlayerModuleInstaller torrentObserver;

    AdCallback adCallback;
    private AdLoadCallback adLoadCallback;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Lets an interstitial load error re-register listeners only once per activity instance.
     */
    boolean loadAllowed = true;

    /**
     * Cleared in onPause and set in onResume, so a delayed processAd that runs after the screen is
     * left shows nothing.
     */
    boolean resumed = true;
    boolean adFinished = true;

    @Override
    public void launch(final Fragment fragment, Intent intent,
                       LaunchCallback callback) {
        // The fragment, intent and callback are ignored; any launch request just closes this
        // screen.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is where you apply theme on creation of the Activity
       setTheme(ThemePrefs.getThemeStyle(this));
        AppUtils.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);

        // In two-pane mode the activity closes here, before the layout, repository and ad
        // listeners are set up.
        if (AppHelper.isTwoPane(this)) {
            finish();
            return;
        }


        setContentView(R.layout.activity_torrent_detail);

        this.torrentRepository = TorrentInfoProvider.getInstance(getApplicationContext());

        fragment = (DetailTorrentFragment) getSupportFragmentManager().findFragmentById(R.id.torrent_detail_fragment);
        if (fragment != null) {
            // If the extra is missing the fragment gets a null id.
            fragment.setTorrentId(getIntent().getStringExtra("torrent_id"));
        }
        loadAdAsync(MainApplication.adManagerMain);

    }

    private void loadAdAsync(AdManager adManager) {
        // Ad listeners are registered off the main thread
        new Thread(() -> registerAdListener(adManager)).start();
    }

    /**
     * Synchronized because each loadAdAsync call runs this on its own new thread, and the null
     * check on adLoadCallback must not race. It calls no load method on adManager itself; it only
     * attaches the load listener once and builds a fresh adCallback on every call.
     */
    private synchronized void registerAdListener(AdManager adManager) {
        // With no ad manager, no callbacks are registered. The load listener is added once.
        if (adManager == null) return;
        if (adLoadCallback == null) adManager.getAdLoadEvents().add(adLoadCallback = new AdLoadCallback() {
            @Override
            public void onAdError(AdType adType, String errorMessage) {
                if (adType == AdType.Interstitial) {
                    adFinished = true;
                    // Example: the first interstitial error clears loadAllowed and re-registers;
                    // later errors only set adFinished and log.
                    if (loadAllowed) {
                        loadAllowed = false;
                        loadAdAsync(adManager);
                    }
                    Log.d("CAS Detail Interstitial", "Interstitial Ad received error: " + errorMessage);
                }
            }

            @Override
            public void onAdLoaded(AdType adType) {
                if (adType == AdType.Interstitial) {
                    // adFinished is cleared only when adManager.isInterstitialReady() is true at the
                    // moment the load is reported.
                    if (adManager.isInterstitialReady()) {
                        adFinished = false;

                    }
                    Log.d("CAS Detail Interstitial", "Interstitial Ad loaded and ready to show");
                }
            }


        });

        // A new callback object replaces the previous one on each call; showInterstitial passes
        // whichever is current.
        adCallback = new AdShowCallback() {
            @Override
            public void onAdClicked() {
                adFinished = true;
                AppStartHelper.recordInterstitialShown(getApplicationContext(), false);
                Log.d("CAS Detail Interstitial", "Interstitial Ad received Click");
            }

            @Override
            public void onAdShowFailed(String errorMessage) {
                // Unlike the load-error path, a failed show re-registers every time, without
                // checking loadAllowed.
                loadAdAsync(adManager);
                Log.e("CAS Detail Interstitial", "Interstitial Ad show failed: " + errorMessage);
            }


            @Override
            public void onAdRevenue(AdRevenueInfo adStatus) {
                Log.d("CAS Detail Interstitial", "Rewarded Ad revenue paid from " + adStatus.getNetwork());
            }

            @Override
            public void onAdShown(AdRevenueInfo adStatus) {
                adFinished = true;
                AppStartHelper.recordInterstitialShown(getApplicationContext(), true);
                Log.d("CAS Main Interstitial", "Interstitial Ad shown from " + adStatus.getNetwork());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onClosed() {
                adFinished = true;
                AppStartHelper.recordInterstitialShown(getApplicationContext(), false);

                Log.d("CAS Detail Interstitial", "Interstitial Ad received Close");
            }
        };
    }

    private void showInterstitial(AdManager adManager) {
        adManager.showInterstitial(this, adCallback);
        // Recorded right after the show request, before any show callback reports back.
        AppStartHelper.recordInterstitialShown(this, false);

    }

    private void processAd(AdManager adManager) {
        // Both conditions are checked when the delayed task runs, not when it was posted. A null
        // manager still goes to loadAdAsync, where registerAdListener returns at once.
        if (AppStartHelper.shouldShowRateDialog(this) && resumed) {
            if (adManager != null) {
                if (adManager.isInterstitialReady()) {
                    AppUtils.runQuietly(() -> showInterstitial(adManager));
                } else {
                    loadAdAsync(adManager);
                }
            } else {
                loadAdAsync(adManager);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button behaves exactly like Back.
            super.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }



    private void finishIfTorrentMatches(String torrentId) {
        // Example: if the stream emits "abc" and the fragment holds "abc", the screen closes; any
        // other id is ignored.
        if (fragment != null && torrentId.equals(fragment.getTorrentId())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The load listener holds this activity, so it leaves the shared ad manager with it.
        if (MainApplication.adManagerMain != null) MainApplication.adManagerMain.getAdLoadEvents().remove(adLoadCallback);
    }

    @Override
    public void onPause() {
        // Cleared before super so that any processAd still waiting on the handler sees the screen
        // as not resumed.
        resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Every resume queues another delayed check, so quick pause and resume cycles can queue
        // several.
        showAd();
        AppUtils.toggleHardwareAcceleration();
    }

    @Override
    protected void onStart() {
        super.onStart();
        torrentObserver = new PlayerModuleInstaller(this, SettingsProvider.getInstance());
        subscribeTorrentUpdates();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clear, unlike dispose, leaves the container usable, so the next onStart can add a new
        // subscription.
        disposables.clear();
    }

    private void subscribeTorrentUpdates() {
        // Work is subscribed on the io scheduler, but results arrive on the main thread, so finish
        // is called there.
        disposables.add(torrentRepository.observeTorrents().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::finishIfTorrentMatches));
    }

    private void showAd(){
        final AdManager adManager = MainApplication.adManagerMain;
        // The Handler is bound to the main looper of this lifecycle call. The manager is captured
        // when the task is posted, while the flags are read when it runs.
        new Handler().postDelayed(() -> processAd(adManager), Remote_Configs.getDetailInterstitialShowDelay());
    }

}
