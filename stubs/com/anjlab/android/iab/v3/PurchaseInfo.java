// Stand-in for anjlab's PurchaseInfo: the product a purchase was for.
package com.anjlab.android.iab.v3;

/**
 * Holds only a product id, unlike the library's, which carries the purchase data and its
 * signature.
 */
public final class PurchaseInfo {
    private final String productId;

    public PurchaseInfo(String productId) {
        this.productId = productId;
    }
}
