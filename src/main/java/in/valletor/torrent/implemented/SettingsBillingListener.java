/*
 * Implements the billing library's h_2 callback. Its method a passes the held Settings3 instance,
 * the f_2 value and the raw List it receives to Settings3.onProductDetailsBridge. The List has no
 * element type, so its elements arrive untyped.
 */
package in.valletor.torrent.implemented;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;

import java.util.List;

public final class SettingsBillingListener implements h_2
    {

        public final Settings3 settings;


        public SettingsBillingListener(Settings3 settings) {
            this.settings = settings;
        }


        @Override
        public final void a(f_2 billingResult, List productDetails) {
            Settings3.onProductDetailsBridge(
                    settings,
                    billingResult,
                    productDetails
            );
        }


    }
