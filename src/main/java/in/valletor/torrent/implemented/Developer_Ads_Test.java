/*
 * Drives a test screen for two things: showing an interstitial ad through the application's shared
 * AdManager, and installing or removing on-demand Play feature modules. onCreate wires every
 * button and fills each status label from the current install state. The per-module buttons go
 * through PlayerModuleInstaller and DeferredModuleManager, and progress comes back through the
 * ModuleListener methods. The download button requests all installable modules at once, straight
 * from SplitInstallManager, and reports through handleStateUpdate, filtered by the session id
 * stored when the install starts.
 */
package in.valletor.torrent.implemented;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ads.AdCallback;
import ads.AdLoadCallback;
import ads.AdManager;
import ads.AdRevenueInfo;
import ads.AdShowCallback;
import ads.AdType;
import app.dynamicmodule.DeferredModuleManager;
import app.dynamicmodule.ModuleAvailabilityChecker;
import app.dynamicmodule.ModuleListener;
import app.dynamicmodule.PlayerModuleInstaller;

import in.valletor.torrent.MainApplication;
import in.valletor.torrent.R;

import app.format.AppHelper;

import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import widget.AdWidgetManager;

import java.util.Objects;

/**
 * Implements ModuleListener so that onInstalled, onDownloaded, onDownloading and onFailed can
 * update the per-module labels; onCreate passes this instance to PlayerModuleInstaller.
 */
public class Developer_Ads_Test extends AppCompatActivity implements ModuleListener {

    ModuleAvailabilityChecker installedModules;
    SplitInstallManager moduleManager;
    PlayerModuleInstaller moduleInstaller;
    DeferredModuleManager moduleUninstaller;
    private Button showAdButton;
    private Button downloadButton;
    private TextView statusText;
    /**
     * Session id of the batch install started by the download button. It stays 0 until
     * DownloadClickListener.onInstallStarted stores the id from startInstall, and
     * handleStateUpdate ignores updates for any other session.
     */
    private int sessionId;
    /**
     * The listener currently registered with moduleManager for the batch install. The download
     * button replaces it, and onDestroy unregisters it and clears the field.
     */
    private SplitInstallStateUpdatedListener installStateListener;
    Button module1Button,module2Button,module3Button,inAppUpdateButton,module5Button;
    private TextView module1StatusText,module2StatusText,module3StatusText,inAppUpdateStatusText,module5StatusText;
    /**
     * Launcher for the Play confirmation dialog started in handleStateUpdate. It is registered in
     * onCreate because AndroidX requires registerForActivityResult before the activity is started.
     */
    private ActivityResultLauncher confirmLauncher;
    private TextView adShownText;

    /**
     * Taken from MainApplication.adManagerMain in onCreate; the same manager receives the load
     * listener and shows interstitials.
     */
    private AdManager adManager;

    /**
     * Rebuilt by every call to setupInterstitialAd and passed to showInterstitial, so a show
     * always uses the most recently created callback.
     */
    AdCallback interstitialCallback;

    /**
     * Keeps the load listener from being added again to the shared manager's event list each time
     * setupInterstitialAd runs after a load or show failure.
     */
    private boolean interstitialLoadEventsAdded;

    /**
     * Adds the interstitial load listener once per activity instance, then always builds a fresh
     * show callback. It is called from onCreate and again from the load-error and show-failure
     * handlers.
     */
    private void setupInterstitialAd(AdManager adManager) {
        if (!interstitialLoadEventsAdded) {
        interstitialLoadEventsAdded = true;
        adManager.getAdLoadEvents().add(new AdLoadCallback() {
            @Override
            public void onAdLoaded(AdType adType) {
                if (adType == AdType.Interstitial) {
                    //Interstitial Ad load success
                    if (adManager.isInterstitialReady()) {
                        Log.d("CAS Test Interstitial", "Interstitial Ad loaded and ready to show-1");
                    }
                    Log.d("CAS Test Interstitial", "Interstitial Ad loaded and ready to show");
                }
            }

            @Override
            public void onAdError(AdType adType, String msg) {
                // A load failure calls setupInterstitialAd again, which replaces
                // interstitialCallback; the load listener itself is added only once.
                if (adType == AdType.Interstitial) {
                    //Interstitial Ad load failed
                    setupInterstitialAd(adManager);
                    AppHelper.showToast(Developer_Ads_Test.this, "Interstitial Ad failed to load: " + msg, 1);
                    Log.d("CAS Test Interstitial", "Interstitial Ad received error: " + msg);
                }
            }
        });
        }

        // The show callback is replaced on every call, including calls from its own
        // onAdShowFailed, while the load listener above is not.
        interstitialCallback = new AdShowCallback() {
            @Override
            public void onAdShowFailed(String msg) {
                //Interstitial Ad show failed
                setupInterstitialAd(adManager);
                AppHelper.showToast(Developer_Ads_Test.this, "Interstitial Ad failed to Show: " + msg, 1);
                Log.e("CAS Test Interstitial", "Interstitial Ad show failed: " + msg);
            }

            @Override
            public void onAdShown(AdRevenueInfo adInfo) {
                //Interstitial Ad shown
                Log.d("CAS Test Interstitial", "Interstitial Ad shown from " + adInfo.getNetwork());
                // Writes the network name into the on-screen label; onCreate binds adShownText
                // before any show can be requested.
                adShownText.setText("Interstitial Ad shown from " + adInfo.getNetwork());
                AppHelper.showToast(Developer_Ads_Test.this, "Interstitial Ad shown from " + adInfo.getNetwork(), 1);
                AppPrefs.logDebug("CAS Test Interstitial", "Creative Id:" +adInfo.getCreativeId(), "d");
            }

            @Override
            public void onAdRevenue(AdRevenueInfo adInfo) {
                //Interstitial Ad revenue is paid from this impression
                Log.d("CAS Test Interstitial", "Rewarded Ad revenue paid from " + adInfo.getNetwork());
            }

            @Override
            public void onAdClicked() {
                //Interstitial Ad clicked
                Log.d("CAS Test Interstitial", "Interstitial Ad received Click");
            }

            @Override
            public void onClosed() {
                Log.d("CAS Test Interstitial", "Interstitial Ad received Close");
            }
            @Override
            public void onComplete() {
            }
        };
    }


    /**
     * Turns a Play install error code into a message on statusText. Unlisted codes fall to the
     * default, so a code of -7 shows "Something went wrong! Try again later + -7".
     */
    private void showInstallErrorMessage(int errorCode) {
        switch (errorCode) {
            case -10:
                statusText.setText("Insufficient storage");
                break;
            case -2:
                statusText.setText("Module unavailable");
                break;
            case -14:
                statusText.setText("Google Play Store Not Found!");
                break;
            case -6:
                statusText.setText("No internet found");
                break;
            case -1:
                statusText.setText("Active session limit exceeded");
                break;
            default:
                statusText.setText("Something went wrong! Try again later + " + errorCode);
        }
    }

    /**
     * Listener body for the batch install. The first check drops one status and error pair for
     * every session, before the session filter runs. The second check drops updates from any
     * session other than the one in sessionId. The switch then maps each status to a label, and
     * statuses outside the listed cases leave the label unchanged.
     */
    private void handleStateUpdate(SplitInstallSessionState update) {
        if (update.status() == 6 && update.errorCode() == -9) {
            return;
        }
        if (update.sessionId() != this.sessionId) {
            return;
        }
        switch (update.status()) {
            case 2:
                // Both byte counts are cast to int before display, so 1048576 of 4194304 bytes
                // shows "Downloading: 1048576/4194304".
                int totalBytes = (int) update.totalBytesToDownload();
                int progressInt = (int) update.bytesDownloaded();
                statusText.setText("Downloading: " + progressInt + "/" + totalBytes);
                break;
            case 8:
                statusText.setText("User Confirmation Required");
                // Hands the session state to Play so it can show the confirmation dialog; the
                // result arrives through confirmLauncher at logResultCode.
                this.moduleManager.startConfirmationDialogForResult(update, confirmLauncher);
                break;
            case 5:
                AppPrefs.logDebug( "DynamicModuleBackgroundDownload_Dev_test", "Dynamic Module downloaded", "d");
                statusText.setText("Installed");
                break;
            case 4:
                statusText.setText("Installing");
                break;
            case 3:
                statusText.setText("Download Completed");
                break;
            // Statuses 6 and 7 share one message and show the code from update.errorCode(), except for
            // status 6 with code -9, which was dropped above.
            case 6:
            case 7:
                statusText.setText("Installation Failed,Cancelled: " + update.errorCode());
                break;
        }

    }

    /**
     * Asks ModuleAvailabilityChecker at the moment of the call, so each button click and the
     * startup labels reflect the current install state.
     */
    private boolean isModuleInstalled(String moduleName) {
        return ModuleAvailabilityChecker.isModuleInstalled(this, moduleName);
    }

    /**
     * Reached only through the Runnable that showAd posts, and it passes whichever
     * interstitialCallback is current at that time.
     */
    private void showInterstitial() {
        adManager.showInterstitial(this,interstitialCallback);
    }

    /**
     * Warns with a toast when the interstitial is not ready but still goes on to post the show
     * request. When adManager is null nothing happens.
     */
    private void showAd() {
        if (adManager != null) {
            if (!adManager.isInterstitialReady()) {
                AppHelper.showToast(this, "Interstitial Ad is not ready",1);
            }

            // The show is posted to run later on the main thread rather than called at once.
            new Handler(Looper.getMainLooper()).post(this::showInterstitial);

        }
    }

    /**
     * Matches the exact module name and writes the installed message, with the formatted size, to
     * that module's label. Names not listed are ignored, and a null name throws from equals.
     */
    @Override
    public void onInstalled(String moduleName) {
        if(moduleName.equals("AdsModule1")){
            String ac1Size = TransferFormat.formatSize(ModuleAvailabilityChecker.getModuleSliceSize(this,"AdsModule1"));
            module1StatusText.setText("AdsModule 1 is installed \n"+"Module Size: "+ac1Size);
        }
        else if(moduleName.equals("AdsModule2")){
            String ac1Size = TransferFormat.formatSize(ModuleAvailabilityChecker.getModuleSliceSize(this,"AdsModule2"));
            module2StatusText.setText("AdsModule 2 is installed \n"+"Module Size: "+ac1Size);
        }
       else if(moduleName.equals("AdsModule3")){
            String ac1Size = TransferFormat.formatSize(ModuleAvailabilityChecker.getModuleSliceSize(this,"AdsModule3"));
            module3StatusText.setText("AdsModule 3 is installed \n"+"Module Size: "+ac1Size);
        }
        else if(moduleName.equals("InAppUpdate")){
            String ac1Size = TransferFormat.formatSize(ModuleAvailabilityChecker.getModuleSliceSize(this,"InAppUpdate"));
            inAppUpdateStatusText.setText("InAppUpdate Module is installed \n"+"Module Size: "+ac1Size);
        }
        else if(moduleName.equals("AdsModule5")){
            String ac1Size = TransferFormat.formatSize(ModuleAvailabilityChecker.getModuleSliceSize(this,"AdsModule5"));
            module5StatusText.setText("AdsModule 5 is installed \n"+"Module Size: "+ac1Size);
        }
    }
    /**
     * Same name dispatch as onInstalled, marking the module as downloaded before any installed
     * report.
     */
    @Override
    public void onDownloaded(String moduleName) {
        if(moduleName.equals("AdsModule1")){
            module1StatusText.setText("AdsModule 1 is downloaded");
        }
        else if(moduleName.equals("AdsModule2")){
            module2StatusText.setText("AdsModule 2 is downloaded");
        }
        else if(moduleName.equals("AdsModule3")){
            module3StatusText.setText("AdsModule 3 is downloaded");
        }
        else if(moduleName.equals("InAppUpdate")){
            inAppUpdateStatusText.setText("InAppUpdate Module is downloaded");
        }
        else if(moduleName.equals("AdsModule5")){
            module5StatusText.setText("AdsModule 5 is downloaded");
        }
    }
    /**
     * Shows the downloading state for the named module; unknown names change nothing.
     */
    @Override
    public void onDownloading(String moduleName) {
        if(moduleName.equals("AdsModule1")){
            module1StatusText.setText("Downloading AdsModule 1...");
        }
        else if(moduleName.equals("AdsModule2")){
            module2StatusText.setText("Downloading AdsModule 2...");
        }
        else if(moduleName.equals("AdsModule3")){
            module3StatusText.setText("Downloading AdsModule 3...");
        }
        else if(moduleName.equals("InAppUpdate")){
            inAppUpdateStatusText.setText("Downloading InAppUpdate Module...");
        }
        else if(moduleName.equals("AdsModule5")){
            module5StatusText.setText("Downloading AdsModule 5...");
        }
    }
    /**
     * Writes the error to the matching label, and logs it for every name, including names that
     * match no label.
     */
    @Override
    public void onFailed(String moduleName, String error) {
        if (moduleName.equals("AdsModule1")) {
            module1StatusText.setText("Failed to install AdsModule 1: " + error);
        } else if (moduleName.equals("AdsModule2")) {
            module2StatusText.setText("Failed to install AdsModule 2: " + error);
        } else if (moduleName.equals("AdsModule3")) {
            module3StatusText.setText("Failed to install AdsModule 3: " + error);
        } else if (moduleName.equals("InAppUpdate")) {
            inAppUpdateStatusText.setText("Failed to install InAppUpdate Module: " + error);
        } else if (moduleName.equals("AdsModule5")) {
            module5StatusText.setText("Failed to install AdsModule 5: " + error);
        }
        AppPrefs.logDebug("Dynamic Module Install Error: ", error, "d");

    }

    /**
     * The order of steps matters here. Views are bound before setupInterstitialAd builds callbacks
     * that write to adShownText, and the result launcher is registered before the activity starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_ads_test);

        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        // Fails at once with NullPointerException if the application has not created its ad
        // manager, rather than later at the first show.
        adManager = Objects.requireNonNull(MainApplication.adManagerMain);

        showAdButton = findViewById(R.id.show_ad_button);
        downloadButton = findViewById(R.id.download_module_button);
        statusText = findViewById(R.id.installation_status_text);
        module1Button = findViewById(R.id.module_1);
        module2Button = findViewById(R.id.module_2);
        module3Button = findViewById(R.id.module_3);
        inAppUpdateButton = findViewById(R.id.in_app_update_module);
        module5Button = findViewById(R.id.module_5);
        module1StatusText = findViewById(R.id.adsnmodule_1_installation_status_text);
        module2StatusText = findViewById(R.id.adsnmodule_2_installation_status_text);
        module3StatusText = findViewById(R.id.adsnmodule_3_installation_status_text);
        inAppUpdateStatusText = findViewById(R.id.in_app_update_installation_status_text);
        module5StatusText = findViewById(R.id.adsnmodule_5_installation_status_text);
        adShownText = findViewById(R.id.ad_shown_status_text);
        // Per-module installs and their progress callbacks go through this installer. The
        // uninstaller only defers removal, so the labels below say the request was sent, not that
        // the module is gone.
        moduleInstaller = new PlayerModuleInstaller(this, this);
        moduleUninstaller = new DeferredModuleManager(this);
        installedModules = new ModuleAvailabilityChecker(getApplicationContext());

        // A separate SplitInstallManager, used only by the download button's batch install and its
        // confirmation dialog.
        this.moduleManager = SplitInstallManagerFactory.create(getApplicationContext());
        this.confirmLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), Developer_Ads_Test::logResultCode);

        showAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
            }
        });
        // The listener keeps a reference to this activity so it can set sessionId and
        // installStateListener on it.
        downloadButton.setOnClickListener(new DownloadClickListener(this));
        module1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each module button toggles. An installed module is queued for deferred removal;
                // otherwise an install is requested, and progress arrives through the
                // ModuleListener methods.
                if(isModuleInstalled("AdsModule1")){
                    moduleUninstaller.deferUninstallModule("AdsModule1");
                    module1StatusText.setText("Request Sent to Play Store to uninstall AdsModule 1");
                }else {
                    moduleInstaller.requestModule("AdsModule1");
                    module1StatusText.setText("Installing AdsModule 1...");
                }
            }
        });
        module2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isModuleInstalled("AdsModule2")) {
                    moduleUninstaller.deferUninstallModule("AdsModule2");
                    module2StatusText.setText("Request Sent to Play Store to uninstall AdsModule 2");
                } else {
                    moduleInstaller.requestModule("AdsModule2");
                    module2StatusText.setText("Installing AdsModule 2...");
                }
            }
        });
        module3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isModuleInstalled("AdsModule3")) {
                    moduleUninstaller.deferUninstallModule("AdsModule3");
                    module3StatusText.setText("Request Sent to Play Store to uninstall AdsModule 3");
                } else {
                    moduleInstaller.requestModule("AdsModule3");
                    module3StatusText.setText("Installing AdsModule 3...");
                }
            }
        });
        inAppUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isModuleInstalled("InAppUpdate")) {
                    moduleUninstaller.deferUninstallModule("InAppUpdate");
                    inAppUpdateStatusText.setText("Request Sent to Play Store to uninstall InAppUpdate Module");
                } else {
                    moduleInstaller.requestModule("InAppUpdate");
                    inAppUpdateStatusText.setText("Installing InAppUpdate Module...");
                }
            }
        });
        module5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isModuleInstalled("AdsModule5")) {
                    moduleUninstaller.deferUninstallModule("AdsModule5");
                    module5StatusText.setText("Request Sent to Play Store to uninstall AdsModule 5");
                } else {
                    moduleInstaller.requestModule("AdsModule5");
                    module5StatusText.setText("Installing AdsModule 5...");
                }
            }
        });

        // Runs after the views and adManager are set, so the load listener is attached before the
        // show button can be tapped.
        setupInterstitialAd(adManager);

        // Reports whether any module can still be installed; the same list feeds the download
        // button's request.
        if (!installedModules.getInstallableModules().isEmpty()) {
            statusText.setText("Modules Available: " + installedModules.getInstallableModules().toString());
        } else {
            statusText.setText("No Modules Available");
        }

        //visible module size for each module
        if(isModuleInstalled("AdsModule1")){
            String ac1Size = TransferFormat.formatSize(ModuleAvailabilityChecker.getModuleSliceSize(this,"AdsModule1"));
            module1StatusText.setText("AdsModule 1 is installed \n"+"Module Size: "+ac1Size);
        }else {
            module1StatusText.setText("AdsModule 1 is not installed");
        }
        if(isModuleInstalled("AdsModule2")){
            String ac1Size = TransferFormat.formatSize(ModuleAvailabilityChecker.getModuleSliceSize(this,"AdsModule2"));
            module2StatusText.setText("AdsModule 2 is installed \n"+"Module Size: "+ac1Size);
        }else {
            module2StatusText.setText("AdsModule 2 is not installed");
        }
        if(isModuleInstalled("AdsModule3")){
            String ac1Size = TransferFormat.formatSize(ModuleAvailabilityChecker.getModuleSliceSize(this,"AdsModule3"));
            module3StatusText.setText("AdsModule 3 is installed \n"+"Module Size: "+ac1Size);
        }else {
            module3StatusText.setText("AdsModule 3 is not installed");
        }
        if(isModuleInstalled("InAppUpdate")){
            String inAppUpdateSize = TransferFormat.formatSize(ModuleAvailabilityChecker.getModuleSliceSize(this,"InAppUpdate"));
            inAppUpdateStatusText.setText("InAppUpdate is installed \n"+"Module Size: "+inAppUpdateSize);
        }else {
            inAppUpdateStatusText.setText("InAppUpdate is not installed");
        }
        if(isModuleInstalled("AdsModule5")){
            String ac1Size = TransferFormat.formatSize(ModuleAvailabilityChecker.getModuleSliceSize(this,"AdsModule5"));
            module5StatusText.setText("AdsModule 5 is installed \n"+"Module Size: "+ac1Size);
        }else {
            module5StatusText.setText("AdsModule 5 is not installed");
        }

        // setSupportActionBar above makes this return the toolbar's action bar; up navigation is
        // handled in onOptionsItemSelected.
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setTitle("Ads Test");

        AdWidgetManager.setup(this);
    }

    /**
     * Unregisters the batch-install listener if one is still held, so Play stops calling
     * handleStateUpdate on a destroyed activity, and clears the field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        moduleInstaller.registerStateListener();
        if (installStateListener != null) {
            moduleManager.unregisterListener(installStateListener);
            installStateListener = null;
        }
    }


    /**
     * Receives the result of the confirmation dialog started in handleStateUpdate and reads its
     * result code.
     */
    private static void logResultCode(ActivityResult result) {
        final int resultCode = result.getResultCode();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow closes the screen; other items go to the default handling.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Click handler for the download button. It installs every installable module in one
     * SplitInstallRequest and keeps that session's id and listener on the owning activity.
     */
    class DownloadClickListener implements View.OnClickListener {
        final Developer_Ads_Test owner;

        DownloadClickListener(Developer_Ads_Test activity) {
            this.owner = activity;
        }

        /**
         * Success callback of startInstall; storing the id lets handleStateUpdate accept updates
         * for this session.
         */
        private void onInstallStarted(Integer num) {
            owner.sessionId = num;
            AppPrefs.logDebug("DynamicModuleBackgroundDownload", "Successfull: " + num, "d");
        }

        /**
         * Failure callback of startInstall. It logs the exception and, for a
         * SplitInstallException, shows the mapped message; it also calls
         * AppHelper.showNetworkError for -6 and asks the installer to fetch session states for -1.
         */
        private void onInstallFailed(SplitInstallStateUpdatedListener stateListener, Exception exc) {
            AppPrefs.logDebug("DynamicModuleBackgroundDownload", "Exception: " + exc, "d");
            if (exc instanceof SplitInstallException) {
                SplitInstallException installException = (SplitInstallException) exc;
                owner.showInstallErrorMessage(installException.getErrorCode());
                if (installException.getErrorCode() == -6) {
                    AppHelper.showNetworkError(owner);
                } else if (installException.getErrorCode() == -1) {
                    owner.moduleInstaller.fetchSessionStates();
                }
                // The state listener is removed only when the exception is of type SplitInstallException; for any
                // other failure it stays registered.
                owner.moduleManager.unregisterListener(stateListener);
            }

        }
        @Override
        public void onClick(View v) {
            // The request is built from the installable list even when that list is empty, but
            // startInstall runs only when the list is not empty.
            SplitInstallRequest.Builder builder = SplitInstallRequest.newBuilder();
            for (final String module : owner.installedModules.getInstallableModules()) {
                builder.addModule(module);
            }
            final SplitInstallRequest request1 = builder.build();
            if (!owner.installedModules.getInstallableModules().isEmpty()) {
                SplitInstallStateUpdatedListener stateListener = owner::handleStateUpdate;
                // Unregisters any earlier batch listener before registering the new one, so
                // repeated taps keep a single listener on moduleManager.
                if (owner.installStateListener != null) {
                    owner.moduleManager.unregisterListener(owner.installStateListener);
                }
                owner.installStateListener = stateListener;
                owner.moduleManager.registerListener(stateListener);
                // The stateListener captured here is the one removed if starting the install
                // fails.
                owner.moduleManager.startInstall(request1)
                        .addOnSuccessListener(this::onInstallStarted)
                        .addOnFailureListener(exception -> onInstallFailed(stateListener, exception));
            } else {
                // With nothing to install, no listener is registered and only a log line is
                // written.
                AppPrefs.logDebug("DynamicModuleBackgroundDownload_Dev_test", "No module to download", "d");
            }
        }
    }
}
