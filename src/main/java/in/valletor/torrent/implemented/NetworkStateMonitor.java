/*
 * Watches the device's networks and turns each change into a re-check of the Wi-Fi and VPN
 * requirement flags, a background NetworkStateTask and a notification-update request to
 * TorrentService. registerNetworkCallback comes first: it stores the fallback context, checks
 * capabilities once and registers a callback whose capability changes and losses both go through
 * handleTasksChanged. checkNetworkCapabilities reads the active network's capabilities and, when
 * none are available, falls back to applyLegacyCapabilities, which scans all networks' legacy
 * NetworkInfo. updateNetworkRequest re-registers so that changed withWifiOnly or vpn_only
 * preferences reach the request. Static wrappers expose rescheduling and the Rx-based network
 * task.
 */
package in.valletor.torrent.implemented;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;

import engine.TorrentManager;
import app.format.AppHelper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import in.valletor.torrent.R;
import in.valletor.torrent.service.TorrentService;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton that re-evaluates connectivity when the network changes and sets
 * Supporting.vpnRequirementMet and Supporting.wifiRequirementMet from the withWifiOnly and
 * vpn_only preferences.
 */
public class NetworkStateMonitor {
    public static void logError(Throwable data) {
        ignoreError(data);
    }

    /**
     * Reschedules through the TorrentManager singleton for this context, then logs.
     */
    public static void rescheduleTorrents(Context context) {
        doReschedule(context);
    }

    /**
     * Static entry to the instance's subscribeNetworkTask; data must be a non-null monitor, such
     * as the one from getInstance.
     */
    public static void loadNetworkState(NetworkStateMonitor data, Context data2) {
        data.subscribeNetworkTask(data2);
    }

    /**
     * Created lazily by getInstance under the class lock and then reused for every later call.
     */
    private static NetworkStateMonitor instance;
    /**
     * Fallback context set by registerNetworkCallback; checkNetworkCapabilities and onLost use it
     * when they get null, and before registration it is null.
     */
    private Context context;
    private ConnectivityManager connectivityManager;
    /**
     * The callback now registered, or null after unregisterNetworkCallback;
     * registerNetworkCallback overwrites it, so the old one has to be unregistered first or it can
     * no longer be removed.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Static pool of 10 threads shared by every instance that runs the NetworkStateTask jobs; more
     * tasks queue while all 10 are busy.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(10);
    private final CompositeDisposable disposables = new CompositeDisposable();

    private NetworkStateMonitor() {
        // Private constructor to prevent instantiation
    }

    public static NetworkStateMonitor getInstance() { // Method to get the single instance of the class
        synchronized (NetworkStateMonitor.class) {
            if (instance == null) {
                instance = new NetworkStateMonitor();
            }
            return instance;
        }
    }

    private static void doReschedule(Context data) {
        TorrentManager.getInstance(data).rescheduleTorrents();
        AppUtils.logDebug("NetworkUtil",
                "reScehudleTorrents", "d");
    }

    public static void dispose() {
        disposeNow();
    }

    private static void disposeNow() {
    }

    private static void ignoreError(Throwable ignored) {
    }

    private void subscribeNetworkTask(Context context) {
        Disposable supporting = io.reactivex.c_2.f(new NetworkTaskAction(context))
                .m(new NetworkTaskCompleteAction(), new NetworkTaskErrorHandler());
        // Each call adds one more subscription to disposables.
        disposables.add(supporting);
    }

    private void submitBackgroundTask(final Context context) {
        // Each call queues a new NetworkStateTask bound to this monitor on the static pool;
        // repeated calls are not merged.
        executor.submit(new NetworkStateTask(this, context));
    }

    /**
     * Runs for every capability change and every loss: recomputes the flags from the active
     * network, queues background work and asks TorrentService to refresh its notification.
     */
    private void handleTasksChanged(Context context) {
        AppUtils.logDebug("NetworkUtil", "tasksOnChange", "d");
        checkNetworkCapabilities(context, null, null);
        submitBackgroundTask(context);
        Intent intent = new Intent(context.getApplicationContext(), TorrentService.class);
        intent.setAction("in.valletor.torrent.services.TorrentService.ACTION_NOTIFICATION_UPDATE");
        AppHelper.startService(context, intent);
    }

    /**
     * Returns true only when the active network has internet, is validated and is a VPN without
     * NOT_VPN; the preference flags are set separately and do not change this result. A passed
     * networkCapabilities is used as is, otherwise the active network's are fetched; the network
     * argument is not read.
     */
    public boolean checkNetworkCapabilities(Context context, Network networka, NetworkCapabilities networkCapabilities) {
        AppUtils.logDebug("NetworkUtil", "checkNetworkCapabilities", "d");
        // A null context falls back to the field set by registerNetworkCallback; if that is also
        // null, the getSystemService call below throws NullPointerException.
        if (context == null) {
            AppUtils.logDebug("NetworkUtil", "checkCapabilities: No Context", "d");
            context = this.context;
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Each of the three early exits falls back to applyLegacyCapabilities, returns false and
        // sends no notification update.
        if (connectivityManager == null) {
            AppUtils.logDebug("NetworkUtil", "checkCapabilities: No Connectivity Manager", "d");
            applyLegacyCapabilities(context);
            return false;
        }

        Network activeNetwork = connectivityManager.getActiveNetwork();

        if (activeNetwork == null) {
            AppUtils.logDebug("NetworkUtil", "checkCapabilities: No Active Network", "d");
            applyLegacyCapabilities(context);
            return false;
        }


        if (networkCapabilities == null) {
            networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        }



        if (networkCapabilities == null) {
            applyLegacyCapabilities(context);
            AppUtils.logDebug("NetworkUtil", "checkCapabilities: No Network Capabilities", "d");
            return false;
        }

        boolean hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        boolean hasValidated =  networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

        // Counts as VPN only when the transport is VPN and the NOT_VPN capability is absent; a
        // Wi-Fi network carrying NOT_VPN, for example, gives false.
        boolean hasVpn = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
                !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);


        boolean hasWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);

        // With withWifiOnly off the requirement is always met; with it on, it is met only when the
        // active network's transports include Wi-Fi. The result is stored in vpnRequirementMet.
        if (AppUtils.getPrefs(context).getBoolean(context.getResources().getString(R.string.withWifiOnly), false)) {

            // Wi-Fi is checked on the active network, not across all networks.
            if (!hasWifi) {
                AppUtils.logDebug("NetworkUtil", "checkCapabilities: No WIFI", "d");
                Supporting.vpnRequirementMet = false;
            } else {
                AppUtils.logDebug("NetworkUtil", "checkCapabilities: Yes WIFI", "d");
                Supporting.vpnRequirementMet = true;
            }
        } else {
            AppUtils.logDebug("NetworkUtil", "checkCapabilities: Yes WIFI", "d");
            Supporting.vpnRequirementMet = true;
        }

        // Same pattern for vpn_only, with the VPN result stored in wifiRequirementMet; vpn_only on
        // and hasVpn false, for example, sets it to false.
        if (AppUtils.getPrefs(context).getBoolean("vpn_only", false)) {
            AppUtils.logDebug("NetworkUtil", "checkCapabilities: VPN1: " + hasVpn, "d");
            if (!hasVpn) {
                AppUtils.logDebug("NetworkUtil", "checkCapabilities: No VPN", "d");
                Supporting.wifiRequirementMet = false;
            } else {
                AppUtils.logDebug("NetworkUtil", "checkCapabilities: Has VPN", "d");
                Supporting.wifiRequirementMet = true;
            }
        } else {
            AppUtils.logDebug("NetworkUtil", "checkCapabilities: Yes VPN", "d");
            Supporting.wifiRequirementMet = true;
        }


        // Reached only when capabilities were found, so the notification refresh comes after both
        // flags are updated.
        Intent intent = new Intent(context.getApplicationContext(), TorrentService.class);
        intent.setAction("in.valletor.torrent.services.TorrentService.ACTION_NOTIFICATION_UPDATE");
        AppHelper.startService(context, intent);
        return hasInternet && hasValidated && hasVpn;
    }

    /**
     * Scans all networks, not just the active one, and returns true at the first connected network
     * of legacy VPN type; an empty network list gives false.
     */
    public boolean hasVpn(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);


        Network[] networks = cm.getAllNetworks();
        for (Network network : networks) {
            NetworkInfo ni = cm.getNetworkInfo(network);
            if (ni != null && ni.getType() == ConnectivityManager.TYPE_VPN && ni.isConnected()) {
                return true;
            }
        }
        return false;
    }
    /**
     * Same scan as hasVpn, but for a connected network of legacy Wi-Fi type.
     */
    public boolean hasWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Network[] networks = cm.getAllNetworks();
        for (Network network : networks) {
            NetworkInfo ni = cm.getNetworkInfo(network);
            if (ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI && ni.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks capabilities once before registering, so the flags are already set before any
     * callback fires.
     */
    public void registerNetworkCallback(final Context context) {
        AppUtils.logDebug("NetworkUtil", "registerNetworkCallback", "d");
        this.context = context;
        checkNetworkCapabilities(context, null, null);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The request always needs INTERNET and VALIDATED, so only networks with both reach the
        // callback.
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        if (AppUtils.getPrefs(context).getBoolean(context.getResources().getString(R.string.withWifiOnly), false)) {
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            AppUtils.logDebug("NetworkUtil", "registerNetworkCallback: WIFI", "d");
        } else {
            AppUtils.logDebug("NetworkUtil", "registerNetworkCallback: No Wifil", "d");
        }
        // NetworkRequest.Builder includes NOT_VPN by default, which would shut out VPN networks;
        // removing it lets them match when vpn_only is set. With both preferences on, a network
        // matches if it has any one of the added transports.
        if (AppUtils.getPrefs(context).getBoolean("vpn_only", false)) {
            AppUtils.logDebug("NetworkUtil", "registerNetworkCallback: VPN", "d");
            builder.addTransportType(NetworkCapabilities.TRANSPORT_VPN);
            builder.removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        }
        NetworkRequest request = builder.build();

        // Read on each callback; once it has been cleared, the callbacks fall back to another
        // context.
        WeakReference<Context> contextRef = new WeakReference<>(context);

        // Without a handler argument the system delivers these callbacks on its own connectivity
        // thread, so handleTasksChanged runs there rather than on the caller's thread.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // Availability alone starts no work; re-evaluation is left to
                // onCapabilitiesChanged and onLost.
                super.onAvailable(network);
                AppUtils.logDebug("NetworkUtil", "onAvailable", "d");

            }

            @Override
            public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities);
                AppUtils.logDebug("NetworkUtil", "onCapabilitiesChanged", "d");

                // The metered, internet and validated checks only log; handleTasksChanged decides
                // again from the active network, not from these capabilities.
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) {
                    AppUtils.logDebug("NetworkUtil", "onCapabilitiesChanged: Network is unmetered", "d");
                } else {
                    AppUtils.logDebug("NetworkUtil", "onCapabilitiesChanged: Network is metered", "d");
                }
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    AppUtils.logDebug("NetworkUtil", "onCapabilitiesChanged: INTERNET", "d");
                }
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    AppUtils.logDebug("NetworkUtil", "onCapabilitiesChanged: VALIDATED", "d");
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);

                // If the weak reference has been cleared, the context parameter captured by this
                // anonymous class is used instead.
                if (contextRef.get() == null) {
                    handleTasksChanged(context);
                } else {
                    handleTasksChanged(contextRef.get());
                }
            }

            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                AppUtils.logDebug("NetworkUtil", "onLost", "d");

                Context context;
                // Unlike onCapabilitiesChanged, this falls back to the stored field rather than
                // the captured parameter.
                if (contextRef.get() == null) {
                    context = NetworkStateMonitor.this.context;
                } else {
                    context = contextRef.get();
                }
                handleTasksChanged(context);

                ConnectivityManager connectivityManager;

                if (context == null) {
                    AppUtils.logDebug("NetworkUtil", "onLost: context is null", "d");
                    context = NetworkStateMonitor.this.context;
                }

                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                if (connectivityManager == null) {
                    AppUtils.logDebug("NetworkUtil", "onLost: connectivityManager is null", "d");
                } else {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    // Only logs whether the lost network is still the active one; no state changes
                    // here.
                    if (activeNetwork == null || !activeNetwork.equals(network)) {
                        AppUtils.logDebug("NetworkUtil", "onLost: network is no longer active", "d");
                    } else {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    }
                }
            }
        };
        connectivityManager.registerNetworkCallback(request, networkCallback);
    }

    /**
     * Nulls the field after unregistering, so a second call only logs.
     */
    public void unregisterNetworkCallback(Context context) {
        AppUtils.logDebug("NetworkUtil", "unregisterNetworkCallback", "d");
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    // Method to update the network request
    public void updateNetworkRequest(Context context) {
        AppUtils.logDebug("NetworkUtil", "updateNetworkRequest", "d");

        // Order matters: the flags and the background task pick up the new preferences at once,
        // and the old callback is removed before a new request is built from the current
        // withWifiOnly and vpn_only values, because registering first would overwrite
        // networkCallback and leave the old callback registered.
        checkNetworkCapabilities(context, null, null);
        submitBackgroundTask(context);
        unregisterNetworkCallback(context);
        registerNetworkCallback(context);
    }

    // Fallback used when no capabilities of the active network are available.
    private void applyLegacyCapabilities(Context context) {
        // Unlike checkNetworkCapabilities, these tests look at all networks through NetworkInfo,
        // so a connected Wi-Fi that is not the active network still counts, and no notification
        // update is requested.
        if (AppUtils.getPrefs(context).getBoolean(context.getResources().getString(R.string.withWifiOnly), false)) {

            if (!hasWifi(context)) {
                AppUtils.logDebug("NetworkUtil", "old checkCapabilities: No WIFI", "d");
                Supporting.vpnRequirementMet = false;
            } else {
                AppUtils.logDebug("NetworkUtil", "old checkCapabilities: Yes WIFI", "d");
                Supporting.vpnRequirementMet = true;
            }
        } else {
            AppUtils.logDebug("NetworkUtil", "old checkCapabilities: Yes WIFI", "d");
            Supporting.vpnRequirementMet = true;
        }

        // The vpn_only result goes into wifiRequirementMet, just as in checkNetworkCapabilities.
        if (AppUtils.getPrefs(context).getBoolean("vpn_only", false)) {
            AppUtils.logDebug("NetworkUtil", "old checkCapabilities: VPN1: " + hasVpn(context), "d");
            if (!hasVpn(context)) {
                AppUtils.logDebug("NetworkUtil", "old checkCapabilities: No VPN", "d");
                Supporting.wifiRequirementMet = false;
            } else {
                AppUtils.logDebug("NetworkUtil", "old checkCapabilities: Has VPN", "d");
                Supporting.wifiRequirementMet = true;
            }
        } else {
            AppUtils.logDebug("NetworkUtil", "old checkCapabilities: Yes VPN", "d");
            Supporting.wifiRequirementMet = true;
        }
    }

}
