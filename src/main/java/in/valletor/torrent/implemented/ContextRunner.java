/*
 * Runnable whose run calls AppUtils.reportPackageDetails with the context captured at
 * construction, so that call can be deferred or queued.
 */
package in.valletor.torrent.implemented;

import android.content.Context;

public final class ContextRunner implements Runnable
    {

        public final Context context;


        public ContextRunner(Context context) {
            this.context = context;
        }


        @Override
        public final void run() {
            AppUtils.reportPackageDetails(context);
        }


    }
