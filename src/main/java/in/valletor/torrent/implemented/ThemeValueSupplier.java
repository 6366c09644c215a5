/*
 * Raw Supplier that defers AppUtils.fetchPackageInfo for the stored name, context and mode until
 * get() is called; callers receive the result as an Object and must cast it.
 */
package in.valletor.torrent.implemented;

import android.content.Context;

import java.util.function.Supplier;

public final class ThemeValueSupplier implements Supplier {
    public final String name;
    public final Context context;
    public final int mode;

    public ThemeValueSupplier(final String name, final Context context, final int mode) {
        this.name = name;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final Object get() {
        return AppUtils.fetchPackageInfo(this.name, this.context, this.mode);
    }
}
