package in.valletor.torrent.implemented;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Billing callback that passes the result and list to Remove_Ads_Billing.deliverRestoredPurchases
 * for the captured owner.
 */
public final class BillingPurchaseListenerC implements PurchasesResponseListener {
    public final Remove_Ads_Billing owner;

    public BillingPurchaseListenerC(Remove_Ads_Billing remove_Ads_Billing) {
        this.owner = remove_Ads_Billing;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        Remove_Ads_Billing.deliverRestoredPurchases(this.owner, billingResult, list);
    }
}
