/*
 * Keeps the Supporting.wifiRequirementMet and Supporting.vpnRequirementMet flags in line with the
 * current network and the Wi-Fi-only and VPN-only preferences. registerNetworkCallback stores the
 * context, runs one check at once, then registers a NetworkRequest narrowed by those preferences.
 * On a capability change or a loss, the callback goes through onTasksChange: it rechecks the
 * flags, submits background work to the shared pool and asks TorrentService to refresh its
 * notification. The stored context is the fallback wherever a null context arrives, so
 * registerNetworkCallback must run before such calls. updateNetworkRequest re-registers the
 * callback after a preference change.
 */
package in.valletor.torrent.implemented;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import engine.TorrentManager;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import in.valletor.torrent.R;
import in.valletor.torrent.service.TorrentService;
import app.format.AppHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton that watches connectivity and turns the user's Wi-Fi-only and VPN-only
 * preferences into the Supporting.wifiRequirementMet and Supporting.vpnRequirementMet flags.
 */
public class NetworkMonitor {

    /**
     * Created lazily by getInstance under the class lock and then reused; it owns the stored
     * context and the registered callback.
     */
    private static NetworkMonitor instance;
    /**
     * Static pool of ten threads, shared by every caller; submitTasks runs ServiceStartRunnable on
     * it.
     */
    private static final ExecutorService ioExecutor = Executors.newFixedThreadPool(10);
    /**
     * Collects the Disposable of each subscribeCheck call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set only by registerNetworkCallback; checkNetworkCapabilities and onLost use it when they
     * are given a null context.
     */
    private Context context;
    private ConnectivityManager connectivityManager;
    /**
     * Replaced on each registerNetworkCallback and set back to null by unregisterNetworkCallback,
     * which uses it to detect an active registration.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private NetworkMonitor() {}

    // Entry points used by the deferred tasks of the connectivity check
    public static void handleCheckError(Throwable e) {
        logError(e);
    }

    public static void runRescheduleAll(Context context) {
        rescheduleAll(context);
    }

    /**
     * The caller passes the instance because subscribeCheck is an instance method and this entry
     * point is static.
     */
    public static void runSubscribeCheck(NetworkMonitor monitor, Context context) {
        monitor.subscribeCheck(context);
    }

    public static void handleCheckComplete() {
        clearState();
    }

    /**
     * The method is synchronized, so two threads that make the first call together still get the
     * same object.
     */
    public static synchronized NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor();
        }
        return instance;
    }



    /**
     * Fallback used when no capabilities are available. It scans every network through hasWifi and
     * hasVpn instead of reading one capabilities object, so a connected Wi-Fi counts even when it
     * is not the active network.
     */
    private void checkLegacyCapabilities(Context context){
        // WiFi preference check
        boolean wifiOnly =
                AppUtils.getPrefs(context)
                        .getBoolean(context.getResources() .getString(R.string.pref_key_wifi_only), false);

        // With the preference off, the requirement counts as met. Example: wifiOnly false gives
        // wifiRequirementMet true whatever networks exist.
        if (wifiOnly) {// true =  required wifi to download
            if (!hasWifi(context)) {
                AppUtils.logDebug("NetworkUtil", "old checkCapabilities: No WIFI", "d");
                Supporting.wifiRequirementMet = false;
            }else{
                AppUtils.logDebug("NetworkUtil", "old checkCapabilities: Yes WIFI", "d");
                Supporting.wifiRequirementMet = true;
            }
        }else{
            AppUtils.logDebug("NetworkUtil", "old checkCapabilities: Yes WIFI", "d");
            Supporting.wifiRequirementMet = true;
        }


        // VPN preference check
        if (AppUtils.getPrefs(context).getBoolean("vpn_only", false)) {// true = required vpn to start download
            // Unlike the Wi-Fi key, which is read from resources, the VPN preference uses the
            // literal key "vpn_only".
            AppUtils.logDebug("NetworkUtil", "old checkCapabilities: VPN1: " + hasVpn(context), "d");
            if (!hasVpn(context)) {
                AppUtils.logDebug("NetworkUtil", "old checkCapabilities: No VPN", "d");
                Supporting.vpnRequirementMet = false;
            }else{
                AppUtils.logDebug("NetworkUtil", "old checkCapabilities: Has VPN", "d");
                Supporting.vpnRequirementMet = true;
            }
        }else{
            AppUtils.logDebug("NetworkUtil", "old checkCapabilities: Yes VPN", "d");
            Supporting.vpnRequirementMet = true;
        }
    }

    /**
     * Reached through runRescheduleAll; it hands the rescheduling to TorrentManager for this
     * context.
     */
    private static void rescheduleAll(Context context) {
        TorrentManager.getInstance(context).rescheduleTorrents();
        AppUtils.logDebug("NetworkUtil", "reScehudleTorrents", "d");
    }
    private static void clearState() {
    }

    private static void logError(Throwable t) {
    }


    /**
     * With no scheduler given, fromAction runs ServiceBootstrapRunnable on the thread that
     * subscribes. Completion goes to DispatchRunnable and errors go to ThrowableConsumer.
     */
    private void subscribeCheck(Context context) {
        Disposable d =
                Completable.fromAction(new ServiceBootstrapRunnable(context))
                        .subscribe(
                                new DispatchRunnable(),
                                new ThrowableConsumer()
                        );

        disposables.add(d);
    }

    private void submitTasks(Context context) {
        // Passes this instance and the context to ServiceStartRunnable so the work leaves the
        // caller's thread, for example the network callback thread.
        ioExecutor.submit(new ServiceStartRunnable( this, context ));
    }
    /**
     * Common reaction to a network change. Passing null for network and capabilities makes the
     * check query the active network again, and the flags are written before the tasks are
     * submitted.
     */
    private void onTasksChange(Context context) {

        AppUtils.logDebug("NetworkUtil", "tasksOnChange", "d");
        checkNetworkCapabilities(context, null, null);
        submitTasks(context);
        Intent service = new Intent( context.getApplicationContext(), TorrentService.class);
        service.setAction("in.valletor.torrent.services.TorrentService.ACTION_NOTIFICATION_UPDATE");
        AppHelper.startService( context, service);
    }


    /**
     * Writes both Supporting flags as a side effect. It returns true only when the active network
     * reports internet, validation and VPN; the returned value and the flags are worked out
     * separately.
     */
    public boolean checkNetworkCapabilities(Context context, Network network, NetworkCapabilities nc){
        AppUtils.logDebug("NetworkUtil", "checkNetworkCapabilities", "d");

        // The stored context exists only after registerNetworkCallback has run.
        if (context == null) {
            AppUtils.logDebug("NetworkUtil", "checkCapabilities: No Context", "d");
            context = this.context;
        }

        ConnectivityManager cm =( ConnectivityManager )context.getSystemService(Context.CONNECTIVITY_SERVICE );
        // On this and each later early exit, the flags come from the all-network scan, the method
        // returns false and no notification update is sent.
        if (cm == null) {
            AppUtils.logDebug("NetworkUtil", "checkCapabilities: No Connectivity Manager", "d");
            checkLegacyCapabilities(context);
            return false;
        }

        // Get active network
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) {
            AppUtils.logDebug("NetworkUtil", "checkCapabilities: No Active Network", "d");
            checkLegacyCapabilities(context);
            return false;
        }

        // Get capabilities
        if (nc == null){
            // Capabilities passed in by the caller are used as given; otherwise those of the
            // active network are fetched.
            nc = cm.getNetworkCapabilities(activeNetwork);
        }

         if (nc == null) {
             checkLegacyCapabilities(context);
            AppUtils.logDebug("NetworkUtil", "checkCapabilities: No Network Capabilities", "d");
            return false;
        }

        // Core capabilities
        boolean hasInternet = nc.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET);

        boolean isValidated = nc.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED);

        // A network counts as VPN only when it has the VPN transport and lacks NOT_VPN.
        boolean hasVpn = nc.hasTransport(
                NetworkCapabilities.TRANSPORT_VPN) &&
                !nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);

        boolean hasWifi = nc.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI);

        // WiFi preference check
        boolean wifiOnly =
                AppUtils.getPrefs(context)
                        .getBoolean(context.getResources() .getString(R.string.pref_key_wifi_only), false);

        // Example: wifiOnly is true and the active network is cellular while Wi-Fi is also
        // connected. Here the local hasWifi is false, so wifiRequirementMet becomes false.
        if (wifiOnly) {// true =  required wifi to download
            // This reads the hasWifi local taken from nc, not hasWifi(context) over all networks.
            if (!hasWifi) {
                AppUtils.logDebug("NetworkUtil", "checkCapabilities: No WIFI", "d");
                Supporting.wifiRequirementMet = false;
            }else{
                AppUtils.logDebug("NetworkUtil", "checkCapabilities: Yes WIFI", "d");
                Supporting.wifiRequirementMet = true;
            }
        }else{
            AppUtils.logDebug("NetworkUtil", "checkCapabilities: Yes WIFI", "d");
            Supporting.wifiRequirementMet = true;
        }


        // VPN preference check
        if (AppUtils.getPrefs(context).getBoolean("vpn_only", false)) {// true = required vpn to start download
            // Same rule as the Wi-Fi block: the flag is false only when the preference is on and
            // the active capabilities show no VPN.
            AppUtils.logDebug("NetworkUtil", "checkCapabilities: VPN1: " + hasVpn, "d");
            if (!hasVpn) {
               AppUtils.logDebug("NetworkUtil", "checkCapabilities: No VPN", "d");
                Supporting.vpnRequirementMet = false;
            }else{
                AppUtils.logDebug("NetworkUtil", "checkCapabilities: Has VPN", "d");
                Supporting.vpnRequirementMet = true;
            }
        }else{
            AppUtils.logDebug("NetworkUtil", "checkCapabilities: Yes VPN", "d");
            Supporting.vpnRequirementMet = true;
        }

        // Sent only on the full path, after both flags are written, so the service reads the new
        // values.
        Intent service = new Intent( context.getApplicationContext(), TorrentService.class);
        service.setAction("in.valletor.torrent.services.TorrentService.ACTION_NOTIFICATION_UPDATE");
        AppHelper.startService( context, service);


        // With VPN-only off this still returns false on a non-VPN network, even though
        // vpnRequirementMet was set to true above.
        if (hasInternet && isValidated && hasVpn) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns true at the first connected network of VPN type among all networks, not only the
     * active one. It uses the older NetworkInfo type API.
     */
    public boolean hasVpn(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        for (Network net : cm.getAllNetworks()) {
            NetworkInfo info = cm.getNetworkInfo(net);
            if (info != null &&
                    info.getType() == ConnectivityManager.TYPE_VPN &&
                    info.isConnected()) {
                return true;
            }
        }
        return false;
    }
    /**
     * Same scan as hasVpn, matching networks of Wi-Fi type.
     */
    public boolean hasWifi(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        for (Network net : cm.getAllNetworks()) {
            NetworkInfo info = cm.getNetworkInfo(net);
            if (info != null &&
                    info.getType() == ConnectivityManager.TYPE_WIFI &&
                    info.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The context is stored and the flags are checked before registering, so the values are
     * current before the first callback arrives.
     */
    public void registerNetworkCallback(Context ctx ) {
        AppUtils.logDebug("NetworkUtil", "registerNetworkCallback", "d");
        context = ctx;

       checkNetworkCapabilities(ctx, null, null);

        connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE );

        // Every request needs internet and validation; the preferences add transports below. If
        // both transports are added, a network with either one matches.
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);


        if (AppUtils.getPrefs(ctx).getBoolean(ctx.getResources().getString(R.string.pref_key_wifi_only), false)) {// true = required wifi to download
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI );
            AppUtils.logDebug("NetworkUtil", "registerNetworkCallback: WIFI", "d");
        }else{
            AppUtils.logDebug("NetworkUtil", "registerNetworkCallback: No Wifil", "d");
        }

        if (AppUtils.getPrefs(ctx).getBoolean("vpn_only", false)) {// true = required vpn to start download
            AppUtils.logDebug("NetworkUtil", "registerNetworkCallback: VPN", "d");
            builder.addTransportType(NetworkCapabilities.TRANSPORT_VPN);
            // A default NetworkRequest carries NOT_VPN, so it has to be removed for any VPN
            // network to match.
            builder.removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        }

        NetworkRequest request = builder.build();
        // Holds the context weakly; each callback falls back to ctx or to the stored field when
        // the reference is empty.
        WeakReference<Context> safeContext = new WeakReference<>(ctx);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                AppUtils.logDebug("NetworkUtil", "onAvailable", "d");


            }
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities nc) {
                super.onCapabilitiesChanged(network, nc);


                AppUtils.logDebug("NetworkUtil", "onCapabilitiesChanged", "d");
                // Check if network is unmetered
                if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) {
                    AppUtils.logDebug("NetworkUtil", "onCapabilitiesChanged: Network is unmetered", "d");
                } else {
                    AppUtils.logDebug("NetworkUtil", "onCapabilitiesChanged: Network is metered", "d");
                }

                if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    AppUtils.logDebug("NetworkUtil", "onCapabilitiesChanged: INTERNET", "d");
                }
                if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    AppUtils.logDebug("NetworkUtil", "onCapabilitiesChanged: VALIDATED", "d");
                }

                boolean hasVpn = nc.hasTransport(
                        NetworkCapabilities.TRANSPORT_VPN) &&
                        !nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);

                // An empty weak reference falls back to the ctx captured from
                // registerNetworkCallback.
                if (safeContext.get() == null ) {
                    onTasksChange(ctx);
                } else{
                    onTasksChange(safeContext.get());
                }
            }
            @Override
            public void onLost(Network network) {
                super.onLost(network);
                AppUtils.logDebug("NetworkUtil", "onLost", "d");

                // Prefers the weak context and otherwise uses the stored field.
                Context context1;
                if (safeContext.get() != null){
                    context1 = safeContext.get();
                }else {
                    context1 = context;
                }
                // The recheck runs before the active network comparison, so it happens even when
                // the lost network was not the active one.
                onTasksChange(context1);

                if (context1 == null) {
                    AppUtils.logDebug("NetworkUtil", "onLost: context is null", "d");
                    context1 = context;
                }

                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context1.getSystemService(Context.CONNECTIVITY_SERVICE);

                if (connectivityManager == null) {
                    AppUtils.logDebug("NetworkUtil", "onLost: connectivityManager is null", "d");
                    return;
                }

                Network activeNetwork = connectivityManager.getActiveNetwork();
                // Stops here when there is no active network or the lost network is a different
                // one.
                if (activeNetwork == null || !activeNetwork.equals(network)) {
                    AppUtils.logDebug("NetworkUtil", "onLost: network is no longer active", "d");
                    return;
                }

                connectivityManager.getNetworkCapabilities(network);
            }
        };

        connectivityManager.registerNetworkCallback( request, networkCallback);
    }

    /**
     * The callback field is cleared after unregistering, so a second call does nothing.
     */
    public void unregisterNetworkCallback(Context ctx) {
        AppUtils.logDebug("NetworkUtil", "unregisterNetworkCallback", "d");

        ConnectivityManager cm =
                (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Calling the method twice is harmless because of this guard.
        if (networkCallback != null) {
            cm.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    /**
     * Meant for preference changes. After a fresh check and a task submission, it re-registers so
     * the request's transports match the new Wi-Fi-only and VPN-only values.
     */
    public void updateNetworkRequest(Context ctx) {
        AppUtils.logDebug("NetworkUtil", "updateNetworkRequest", "d");

        checkNetworkCapabilities(ctx, null, null);
        submitTasks(ctx);
        unregisterNetworkCallback(ctx);
        registerNetworkCallback(ctx);
    }


}
