package in.valletor.torrent.implemented;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import in.valletor.torrent.MainApplication;

import java.io.IOException;
import java.util.Locale;

/**
 * Public-IP and country lookups for the peers page. Stand-in: the code names no lookup service
 * and none can be reached here, so both lookups report an error at once (on the main thread, as
 * a network answer would arrive); no country flags are shipped, so every code has none.
 * isDebug and isTvScreen read the app's debuggable flag and the device's UI mode.
 */
public class Supporting3 {

    public interface CountryFetchListener {
        void onCountryFetched(String countryCode);

        void onError(Exception e);
    }

    public interface PublicIPCallback {
        void onSuccess(String address);

        void onError(Exception e);
    }

    public static void fetchCountry(String ip, CountryFetchListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new IOException("no country lookup service for " + ip)));
    }

    public static void getMyPublicIPAddress(PublicIPCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(new IOException("no public IP lookup service")));
    }

    /** The flag drawable for a country code; 0 when there is none. */
    public static int getCountryNameFlags(String countryCode) {
        return 0;
    }

    /** The country's name in the device's language, e.g. "Germany" for "de". */
    public static String getCountryNameRedable(String countryCode) {
        return new Locale("", countryCode.trim().toUpperCase(Locale.ROOT)).getDisplayCountry();
    }

    /** True for a debuggable build of the app. */
    public static boolean isDebug() {
        Context context = MainApplication.getAppContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** True when the device runs in television UI mode. */
    public static boolean isTvScreen(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
