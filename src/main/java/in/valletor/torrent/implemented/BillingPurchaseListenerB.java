package in.valletor.torrent.implemented;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Billing callback that passes the result and list to Remove_Ads_Billing.deliverQueryResponse for
 * the captured owner.
 */
public final class BillingPurchaseListenerB implements ProductDetailsResponseListener {
    public final Remove_Ads_Billing owner;

    public BillingPurchaseListenerB(Remove_Ads_Billing remove_Ads_Billing) {
        this.owner = remove_Ads_Billing;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        Remove_Ads_Billing.deliverQueryResponse(this.owner, billingResult, list);
    }
}
