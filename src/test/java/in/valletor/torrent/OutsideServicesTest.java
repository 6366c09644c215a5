package in.valletor.torrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The outside services as the app starts them: remote config with the app's defaults, and billing. */
@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest {

    @Test
    public void remoteConfigCompletesLaterWithTheAppDefaults() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(R.xml.remote_config_defaults);
        Task<Boolean> task = config.fetchAndActivate();
        // The post-fetch steps (the signature and update checks) run from the completion listener, later.
        assertFalse(task.isComplete());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isSuccessful());
        assertEquals("🌲 Save Tree's 🌲", config.getString("settings_quote"));
        assertFalse(config.getBoolean("Force_Shutdown_App"));
        // No signature list ships with the app, so the signature checks have nothing to pass against.
        assertEquals("", config.getString("app_signatures_security"));
    }

    @Test
    public void billingAnswersUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<BillingResult> updates = new ArrayList<>();
        List<Purchase> owned = new ArrayList<>();
        int[] codes = {-100, -100};
        BillingClient client = BillingClient.newBuilder(activity)
                .setListener((result, purchases) -> { updates.add(result); assertNull(purchases); })
                .enablePendingPurchases().build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                codes[0] = billingResult.getResponseCode();
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                        (result, purchases) -> { codes[1] = result.getResponseCode(); owned.addAll(purchases); });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BillingClient.BillingResponseCode.OK, codes[0]);
        assertEquals(BillingClient.BillingResponseCode.OK, codes[1]);
        assertTrue(owned.isEmpty());
        assertEquals(BillingClient.ConnectionState.CONNECTED, client.getConnectionState());
        // A purchase flow can't start, so nothing becomes owned.
        client.launchBillingFlow(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, updates.get(0).getResponseCode());
    }
}
