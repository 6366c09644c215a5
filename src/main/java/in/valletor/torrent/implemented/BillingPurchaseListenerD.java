package in.valletor.torrent.implemented;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.h_2;

import java.util.List;

/**
 * Billing callback that passes the result and list to Remove_Ads_Billing.dispatchProductResponse
 * for the captured owner.
 */
public final class BillingPurchaseListenerD implements h_2 {
    public final Remove_Ads_Billing owner;

    public BillingPurchaseListenerD(Remove_Ads_Billing remove_Ads_Billing) {
        this.owner = remove_Ads_Billing;
    }

    @Override
    public final void a(BillingResult billingResult, List list) {
        Remove_Ads_Billing.dispatchProductResponse(this.owner, billingResult, list);
    }
}
