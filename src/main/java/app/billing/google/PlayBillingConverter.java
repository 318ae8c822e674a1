/*
 * Maps Play Billing library objects into the app's store-neutral billing types: SkuDetails become
 * ProductDetails and Purchase objects become ProductInfo. The two list methods build a new
 * ArrayList and convert each element in source order through the single-item methods, so an empty
 * input gives an empty list. Price micros are turned into a double amount by dividing by one
 * million.
 */
package app.billing.google;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import app.billing.purchase2.BillingConverter;
import app.billing.purchase2.ProductDetails;
import app.billing.purchase2.ProductInfo;

import java.util.ArrayList;
import java.util.List;

public class PlayBillingConverter extends BillingConverter<SkuDetails, Purchase> {

    @Override
    @NonNull
    public List<ProductDetails> toProductDetailsList(@NonNull List<SkuDetails> source) {
        List<ProductDetails> destination = new ArrayList<>();
        for (SkuDetails sku : source) {
            destination.add(toProductDetails(sku));
        }
        return destination;
    }

    @Override
    @NonNull
    public List<ProductInfo> toPurchaseList(@NonNull List<Purchase> source, @NonNull String purchaseType) {
        List<ProductInfo> destination = new ArrayList<>();
        for (Purchase sku : source) {
            // Every converted purchase gets the same purchaseType string that the caller passed
            // in.
            destination.add(toPurchase(sku, purchaseType));
        }
        return destination;
    }

    /**
     * The SkuDetails payload is kept inside the result, so ProductWrapper can later tell the store
     * from its class. For example, 990000 micros divided by 1000000. gives 0.99, and the trailing
     * dot forces floating-point division instead of long division.
     */
    @Override
    @NonNull
    public ProductDetails<SkuDetails> toProductDetails(@NonNull SkuDetails payload) {
        // amounts are divided by one million to get whole currency units
        return ProductDetails.Builder.create(
                payload,
                payload.getSku(),
                payload.getTitle(),
                payload.getDescription(),
                payload.getType(),
                payload.getPriceAmountMicros() / 1000000.,
                payload.getPrice(),
                payload.getPriceCurrencyCode(),
                payload.getSubscriptionPeriod(),
                payload.getIconUrl(),
                payload.getFreeTrialPeriod()
            ).setPriceAmount(payload.getIntroductoryPriceAmountMicros() / 1000000.)
            .setPriceCurrency(String.valueOf(payload.getIntroductoryPriceCycles()))
            .setFormattedPrice(payload.getIntroductoryPricePeriod())
            .build();
    }

    /**
     * The caller's purchaseType replaces the builder default of "subs".
     */
    @Override
    @NonNull
    public ProductInfo toPurchase(@NonNull Purchase source, @NonNull String purchaseType) {
        return ProductInfo.Builder.create(
                source.getOriginalJson(),
                source.getPurchaseToken(),
                source.getSku()
            ).setTitle(source.getSignature())
            .setSubscribed(source.isAcknowledged())
            .setPurchaseType(purchaseType)
            .build();
    }
}
