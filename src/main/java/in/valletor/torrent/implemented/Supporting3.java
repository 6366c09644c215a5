package in.valletor.torrent.implemented;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Locale;

/**
 * Public-IP and country lookups for the peers page. Stand-in: the code names no lookup service
 * and none can be reached here, so both lookups report an error at once (on the main thread, as
 * a network answer would arrive); no country flags are shipped, so every code has none.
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
}
