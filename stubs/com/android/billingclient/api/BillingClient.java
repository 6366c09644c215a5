// Stand-in for Google Play Billing's client (com.android.billingclient:billing), which is not served here. It answers
// unpaid: setup succeeds, nothing is owned, no product is offered and no purchase flow can start. Every callback
// comes later on the main thread, as the real client's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        // Goes straight to CONNECTED, skipping Play Billing's CONNECTING state, and setup always
        // reports OK.
        connectionState = ConnectionState.CONNECTED;
        main.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        main.post(() -> listener.onQueryPurchasesResponse(result(), new ArrayList<>()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        main.post(() -> listener.onProductDetailsResponse(result(), new ArrayList<>()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Always ITEM_NOT_OWNED, whatever the token or connection state; Play Billing answers
        // SERVICE_DISCONNECTED when not connected.
        main.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED)));
    }

    private BillingResult result() {
        return new BillingResult(connectionState == ConnectionState.CONNECTED
                ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without a listener or pending-purchase support, where Play Billing's build throws
         * IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
