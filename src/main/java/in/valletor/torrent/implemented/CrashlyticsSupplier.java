package in.valletor.torrent.implemented;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.function.Supplier;

/**
 * Raw Supplier that defers AppUtils.applyCrashlyticsKeys until get() is called. The result comes
 * back as an Object.
 */
public final class CrashlyticsSupplier implements Supplier {
    public final FirebaseCrashlytics crashlytics;
    public final Context context;

    public CrashlyticsSupplier(final FirebaseCrashlytics crashlytics, final Context context) {
        this.crashlytics = crashlytics;
        this.context = context;
    }

    @Override
    public final Object get() {
        return AppUtils.applyCrashlyticsKeys(this.crashlytics, this.context);
    }
}
