/*
 * Callback that receives a store's purchase query result and the converted purchases.
 */
package app.billing.purchase2;

import app.billing.result.BillingResult;

import java.util.List;

public abstract class ProductCallback {
    public abstract void onPurchasesLoaded(BillingResult result, List<ProductInfo> purchaseList);
}
