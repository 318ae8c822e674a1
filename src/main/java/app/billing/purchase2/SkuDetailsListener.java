/*
 * Receives a SKU details query result together with the converted product details, both non-null.
 */
package app.billing.purchase2;

import androidx.annotation.NonNull;

import app.billing.result.BillingResult;

import java.util.List;

public interface SkuDetailsListener {
    void onSkuDetailsLoaded(@NonNull BillingResult result, @NonNull List<ProductDetails> skuDetailsList);
}
