/*
 * Defers the report until get is called. Each call passes the stored logger and context to
 * AppPrefs.getCrashlyticsReport and returns its result as Object, since the raw Supplier type is
 * used.
 */
package in.valletor.torrent.implemented;

import android.content.Context;

import java.util.function.Supplier;

public final class CrashlyticsContextSupplier implements Supplier {
    public final com.google.firebase.crashlytics.a_2 logger;
    public final Context context;

    public CrashlyticsContextSupplier(com.google.firebase.crashlytics.a_2 logger, Context context) {
        this.logger = logger;
        this.context = context;
    }

    @Override
    public final Object get() {
        return AppPrefs.getCrashlyticsReport(logger, context);
    }
}
