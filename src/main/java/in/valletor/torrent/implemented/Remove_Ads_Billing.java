/*
 * An activity that sells and restores the "torrent_remove_ads" in-app product through Play
 * Billing, and also runs a fullscreen layout whose controls hide themselves after a delay. Each
 * button press, and activity creation, calls connectBillingClient in "check" or "purchase" mode.
 * When setup succeeds, it queries the product details. The results come back through the static
 * deliver methods into private handlers. These either query owned purchases or launch the purchase
 * flow. Purchase results reach onPurchasesUpdated and handlePurchase, which acknowledge the
 * purchase and store show_ads=false in the shared preferences.
 */
package in.valletor.torrent.implemented;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import app.format.AppHelper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import in.valletor.torrent.R;

import java.util.List;

public class Remove_Ads_Billing extends AppCompatActivity implements PurchasesUpdatedListener {

    private TextView statusText;
    private Button purchaseButton, removeAdsButton, restoreButton;
    private BillingClient billingClient;
    private TextView responseText, queryText, orgText, orgIdText;
    SharedPreferences prefs;
    /**
     * A single editor is created in onCreate and reused for every write, each followed by apply().
     */
    SharedPreferences.Editor prefsEditor;
    private View fullscreenView;
    /**
     * Tracks whether the action bar and controls are shown, so a tap on the fullscreen view knows
     * whether to hide or show them.
     */
    private boolean controlsVisible;
    private View controlsView;
    /**
     * Created during construction, so it is bound to that thread's looper; every show and hide
     * Runnable below is posted and cancelled through it.
     */
    private final Handler handler = new Handler();
    /**
     * Posted by hide() 300 ms after the controls go away, so the bars disappear after the controls
     * do.
     */
    @SuppressLint("InlinedApi")
    private final Runnable hideSystemUiTask = () -> fullscreenView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    private final Runnable showControlsTask = () -> {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        controlsView.setVisibility(View.VISIBLE);
    };
    /**
     * Kept as one instance so delayedHide can cancel a pending hide with removeCallbacks before
     * posting a new one.
     */
    private final Runnable hideControlsTask = this::hide;
    /**
     * Restarts the 3-second auto-hide timer on each touch. It returns false so the touch still
     * reaches the view's normal click handling.
     */
    private final View.OnTouchListener touchListener = (view, event) -> {
        delayedHide(3000);
        return false;
    };

    // Entry points used by the billing response listener classes.
    public static void deliverQueryResponse(Remove_Ads_Billing billing, BillingResult billingResult, List<ProductDetails> productDetails) {
        billing.handleQueryResponse(billingResult, productDetails);
    }

    /**
     * Lets a listener object outside this class pass a purchases query result to the private
     * restore handler.
     */
    public static void deliverRestoredPurchases(Remove_Ads_Billing billing, BillingResult billingResult, List<Purchase> purchases) {
        billing.handleRestoredPurchases(billingResult, purchases);
    }

    /**
     * Lets a listener object outside this class pass a product-details result to the private
     * purchase-path handler.
     */
    public static void deliverDetailsResponse(Remove_Ads_Billing billing, BillingResult billingResult, List<ProductDetails> productDetailsList) {
        billing.handleDetailsResponse(billingResult, productDetailsList);
    }

    /**
     * Acts only when the response is OK or ITEM_ALREADY_OWNED and the list is non-null; any other
     * code, such as a cancelled flow, leaves the screen unchanged. Every purchase is first passed
     * to handlePurchase for acknowledgement, then the status is set from its product list. For
     * example, one purchase listing "torrent_remove_ads" turns the status green, shows its JSON
     * and order id, and hides the remove-ads button.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if ((billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) || (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED && purchases != null)) {
            if (!purchases.isEmpty()) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                    if (purchase.getProducts().contains("torrent_remove_ads")) {
                        statusText.setText("3.Subscription Activated Successfully, You Won't See Any Ads");
                        statusText.setTextColor(getResources().getColor(R.color.green, getTheme()));
                        orgText.setText("org: " + purchase.getOriginalJson());
                        orgIdText.setText("org id: " + purchase.getOrderId());
                        removeAdsButton.setVisibility(View.GONE);
                    } else {
                        statusText.setText("3.Subscription Not Activated, You Will See Ads");
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billingclient);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        prefs = AppUtils.getPrefs(this);
        prefsEditor = prefs.edit();
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        fullscreenView = findViewById(R.id.fullscreen_content);
        purchaseButton = findViewById(R.id.purchaseButton);
        removeAdsButton = findViewById(R.id.removeAdsButton);
        restoreButton = findViewById(R.id.restoreButton);
        statusText = findViewById(R.id.statusText);
        responseText = findViewById(R.id.responseText);
        queryText = findViewById(R.id.queryText);
        orgText = findViewById(R.id.orgText);
        orgIdText = findViewById(R.id.orgIdText);

        // Registering this activity as the listener is what routes launchBillingFlow results into
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");

        // Both purchase buttons take the same path. Each press opens a new connection and then
        // starts the purchase query.
        purchaseButton.setOnClickListener(v -> connectBillingClient("purchase"));
        removeAdsButton.setOnClickListener(view -> connectBillingClient("purchase"));
        restoreButton.setOnClickListener(view -> connectBillingClient("check"));
        // Toggles the controls. Showing them clears the immersive flags, cancels any queued
        // system-UI hide, and brings the bars back 300 ms later.
        fullscreenView.setOnClickListener(v -> {
            if (controlsVisible) {
                hide();
            } else {
                fullscreenView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                controlsVisible = true;
                handler.removeCallbacks(hideSystemUiTask);
                handler.postDelayed(showControlsTask, 300);
            }
        });
        findViewById(R.id.purchaseButton).setOnTouchListener(touchListener);
        // Runs an ownership check as soon as the screen opens, without any user action.
        connectBillingClient("check");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connection is ended only when the client reports CONNECTED.
        if (billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTED) {
            billingClient.endConnection();
        }
    }

    /**
     * Expects a non-null list and acts only on OK. For each purchase that lists
     * "torrent_remove_ads", it writes "Premium Restored" and then hands the whole list to
     * onPurchasesUpdated. The messages written there replace that text, and a list with two
     * matching purchases runs the update twice.
     */
    private void handleRestoredPurchases(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (!purchases.isEmpty()) {
                for (int i = 0; i < purchases.size(); i++) {
                    if (purchases.get(i).getProducts().contains("torrent_remove_ads")) {
                        statusText.setText("Premium Restored");
                        onPurchasesUpdated(billingResult, purchases);
                    }
                }
            }
        }
    }

    /**
     * Handles product details fetched in "purchase" mode and shows the response code on screen. OK
     * launches the purchase flow once for each returned product, whatever its id.
     * ITEM_ALREADY_OWNED instead queries owned purchases for each entry. Every other code only
     * updates the code text.
     */
    private void handleDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        int responseCode = billingResult.getResponseCode();
        responseText.setText("2.Response Details Code: " + responseCode);
        if (responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            for (ProductDetails pro : productDetailsList) {
                String id = pro.getProductId();
                queryPurchases(pro, billingResult);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
        } else if (responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
        } else if (responseCode == BillingClient.BillingResponseCode.OK) {
            for (ProductDetails pro : productDetailsList) {
                String productId = pro.getProductId();
                if ("torrent_remove_ads".equals(productId)) {

                } else if ("android.test.purchased".equals(productId)) {

                }
                launchPurchaseFlow(pro);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_TIMEOUT) {
        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
        }
    }

    /**
     * Handles product details fetched in "check" mode and shows the response code on screen. OK
     * leads to an owned-purchases query for each returned product. ITEM_ALREADY_OWNED stores 0
     * under "re" through AppHelper when the product id matches. Other codes only update the code
     * text.
     */
    private void handleQueryResponse(BillingResult billingResult, List<ProductDetails> productDetails) {
        int responseCode = billingResult.getResponseCode();
        responseText.setText("1.Response Query Code: " + responseCode);
        if (responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            for (ProductDetails pro : productDetails) {
                if (pro.getProductId().equals("torrent_remove_ads")) {
                    AppHelper.saveInt(this, "re", 0);
                } else if (pro.equals("android.test.purchased")) {

                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
        } else if (responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
        } else if (responseCode == BillingClient.BillingResponseCode.OK) {
            for (ProductDetails pro : productDetails) {
                String productId = pro.getProductId();
                if ("torrent_remove_ads".equals(productId)) {

                } else if ("android.test.purchased".equals(productId)) {

                }
                queryPurchases(pro, billingResult);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_TIMEOUT) {
        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
        }
    }

    /**
     * Wraps the single product in a one-item list, as the builder expects. The result arrives
     * later in onPurchasesUpdated, not as a return value.
     */
    private void launchPurchaseFlow(ProductDetails productDetails) {
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
        );
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
        billingClient.launchBillingFlow(Remove_Ads_Billing.this, billingFlowParams);
    }

    /**
     * The query covers every owned in-app product, not just the one passed in. Its result goes to
     * a BillingPurchaseListenerC bound to this activity.
     */
    private void queryPurchases(ProductDetails productDetails, BillingResult billingResult) {
        QueryPurchasesParams queryPurchaseParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
        billingClient.queryPurchasesAsync(queryPurchaseParams, new BillingPurchaseListenerC(this));
    }

    /**
     * Identical to queryRemoveAdsForCheck except for the listener, which here is
     * BillingPurchaseListenerD.
     */
    private void queryRemoveAdsForPurchase() {
        QueryProductDetailsParams queryProductDetailsParamsWithTimeout = QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId("torrent_remove_ads").setProductType("inapp").build())).build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParamsWithTimeout, new BillingPurchaseListenerD(this));
    }

    /**
     * Same details query as the purchase path, but answered through BillingPurchaseListenerB.
     */
    private void queryRemoveAdsForCheck() {
        QueryProductDetailsParams queryProductDetailsParamsWithTimeout = QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId("torrent_remove_ads").setProductType("inapp").build())).build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParamsWithTimeout, new BillingPurchaseListenerB(this));
    }

    /**
     * Starts a fresh connection on every call. Only an OK setup goes on to a query, and the mode
     * string chooses which one. Any other string, a failed setup or a later disconnect does
     * nothing.
     */
    private void connectBillingClient(final String purchaseType) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int resultCode = billingResult.getResponseCode();
                if (resultCode == BillingClient.BillingResponseCode.OK) {
                    if (purchaseType.equals("purchase")) {
                        queryRemoveAdsForPurchase();
                    } else if (purchaseType.equals("check")) {
                        queryRemoveAdsForCheck();
                    }
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home arrow enabled in onCreate navigates up within the same task.
        if (item.getItemId() == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Hides the controls 100 ms after creation finishes, so the screen opens in fullscreen.
        delayedHide(100);
    }

    /**
     * Cancelling before posting keeps only the latest timer. For example, touches at 0 s and 1 s
     * with a 3000 ms delay give a single hide at 4 s.
     */
    private void delayedHide(int delayMillis) {
        handler.removeCallbacks(hideControlsTask);
        handler.postDelayed(hideControlsTask, delayMillis);
    }

    /**
     * Cancels any queued show first, so a pending showControlsTask cannot bring the controls back
     * after they are hidden. The system bars are hidden 300 ms later.
     */
    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        controlsVisible = false;
        handler.removeCallbacks(showControlsTask);
        handler.postDelayed(hideSystemUiTask, 300);
    }

    /**
     * A PURCHASED purchase that is not yet acknowledged is acknowledged by its token. An already
     * acknowledged one updates the screen and preferences at once. Any other state, such as
     * pending, only shows the numeric state.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                // Writes show_ads=false and hides the button whatever response code the
                // acknowledgement returns.
                AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {
                    statusText.setText("10.Subscription Activated Successfully, Waiting For Acknowledgment");
                    prefsEditor.putBoolean("show_ads", false);
                    prefsEditor.apply();
                    removeAdsButton.setVisibility(View.GONE);
                };
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            } else {
                statusText.setText("11.Subscription Activated Successfully, Acknowledged Successfully");
                prefsEditor.putBoolean("show_ads", false);
                prefsEditor.apply();
                removeAdsButton.setVisibility(View.GONE);
            }
        } else {
            statusText.setText("12.Subscription Activated Successfully, State: " + purchase.getPurchaseState());
        }
    }

}
