/*
 * A WorkManager background job that sets the verify_purchase_again flag to true in the private
 * PREFERENCE preferences, then reports success.
 */
package in.valletor.torrent.implemented;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class Purchase_Worker extends Worker {
    public Purchase_Worker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    private void enableVerifyPurchase() {
        // apply() saves asynchronously, so success may be reported before the flag reaches disk.
        getApplicationContext().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("verify_purchase_again", true).apply();

    }

    @NonNull
    @Override
    public Result doWork() {
        enableVerifyPurchase();
        return Result.success();
    }
}
