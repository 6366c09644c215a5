// Stand-in for Google Play Billing's product details (not served here). The stand-in client offers no product.
package com.android.billingclient.api;

public class ProductDetails {
    private final String productId;

    public ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
