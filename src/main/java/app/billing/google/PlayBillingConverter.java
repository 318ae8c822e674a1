package app.billing.google;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import app.billing.purchase2.BillingConverter;
import app.billing.purchase2.ProductDetails;
import app.billing.purchase2.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts Play Billing SkuDetails and Purchase objects into the store-neutral types.
 */
public class PlayBillingConverter extends BillingConverter<SkuDetails, Purchase> {

    /**
     * Each input gives one output in the same order; an empty list gives an empty list.
     */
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
            destination.add(toPurchase(sku, purchaseType));
        }
        return destination;
    }

    @Override
    @NonNull
    public ProductDetails<SkuDetails> toProductDetails(@NonNull SkuDetails payload) {
        // amounts are divided by one million to get whole currency units
        return ProductDetails.Builder.create(
                payload,
                payload.n(),
                payload.p(),
                payload.a(),
                payload.q(),
                payload.l() / 1000000.,
                payload.k(),
                payload.m(),
                payload.o(),
                payload.c(),
                payload.b()
            ).setPriceAmount(payload.e() / 1000000.)
            .setPriceCurrency(String.valueOf(payload.f()))
            .setFormattedPrice(payload.g())
            .build();
    }

    @Override
    @NonNull
    public ProductInfo toPurchase(@NonNull Purchase source, @NonNull String purchaseType) {
        return ProductInfo.Builder.create(
                source.d(),
                source.h(),
                source.j()
            ).setTitle(source.i())
            .setSubscribed(source.k())
            .setPurchaseType(purchaseType)
            .build();
    }
}
