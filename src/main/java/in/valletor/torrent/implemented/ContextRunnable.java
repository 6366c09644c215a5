/*
 * Defers AppUtils.reportPackageDetails on the Context captured at construction until run() is
 * called.
 */
package in.valletor.torrent.implemented;

import android.content.Context;

public final class ContextRunnable  implements Runnable {
    public final Context context;

    public ContextRunnable(final Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        AppUtils.reportPackageDetails(this.context);
    }
}
