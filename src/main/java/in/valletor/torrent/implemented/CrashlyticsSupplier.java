package in.valletor.torrent.implemented;

import android.content.Context;

import com.google.firebase.crashlytics.a_2;

import java.util.function.Supplier;

/**
 * Raw Supplier that defers AppUtils.getCrashlyticsSummary until get() is called. The result comes
 * back as an Object.
 */
public final class CrashlyticsSupplier implements Supplier {
    public final a_2 crashlytics;
    public final Context context;

    public CrashlyticsSupplier(final a_2 crashlytics, final Context context) {
        this.crashlytics = crashlytics;
        this.context = context;
    }

    @Override
    public final Object get() {
        return AppUtils.getCrashlyticsSummary(this.crashlytics, this.context);
    }
}
