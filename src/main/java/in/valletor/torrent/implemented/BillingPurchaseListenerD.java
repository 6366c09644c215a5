package in.valletor.torrent.implemented;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Billing callback that passes the result and list to Remove_Ads_Billing.deliverDetailsResponse
 * for the captured owner.
 */
public final class BillingPurchaseListenerD implements ProductDetailsResponseListener {
    public final Remove_Ads_Billing owner;

    public BillingPurchaseListenerD(Remove_Ads_Billing remove_Ads_Billing) {
        this.owner = remove_Ads_Billing;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        Remove_Ads_Billing.deliverDetailsResponse(this.owner, billingResult, list);
    }
}
