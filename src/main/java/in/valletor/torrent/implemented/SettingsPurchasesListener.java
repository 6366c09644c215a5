/*
 * Implements the billing interface h_2 through its method a. Each call passes the BillingResult
 * and the untyped list, with the held Settings3, to Settings3.onPurchasesUpdated.
 */
package in.valletor.torrent.implemented;

import java.util.List;

public final class SettingsPurchasesListener implements com.android.billingclient.api.h_2 {
    public final Settings3 settings;

    public SettingsPurchasesListener(Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void a(com.android.billingclient.api.BillingResult billingResult, List list) {
        Settings3.onPurchasesUpdated(settings, billingResult, list);
    }
}
