package app.billing.samsung;

import androidx.annotation.NonNull;

import app.billing.purchase2.BillingConverter;
import app.billing.purchase2.ProductDetails;
import app.billing.purchase2.ProductInfo;
import iap.lib.core.model.SyncDetail;
import iap.lib.core.model.SyncEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to convert appstore products and purchases to our products and purchases
 * */
public class SamsungProductMapper extends BillingConverter<SyncDetail, SyncEntry> {
    @NonNull
    @Override
    /*
     * Convert App Store list of products to a list of products that can be consumed by the library
     * Input is from AppStore such as Google Play Service, Samsung In-App Purchase..etc
     * All stores will have their own product and we need to map it to our own implementation as a ProductDetails
     * */
    public List<ProductDetails> toProductDetailsList(@NonNull List<SyncDetail> productDetailList) {
        // Output keeps input order with one entry per element; an empty input gives an empty list.
        List<ProductDetails> list = new ArrayList<>();

        for (SyncDetail productDetail : productDetailList) {
            list.add(toProductDetails(productDetail));
        }

        return list;
    }

    @NonNull
    @Override
    public List<ProductInfo> toPurchaseList(@NonNull List<SyncEntry> entryList, @NonNull String pType) {
        List<ProductInfo> list = new ArrayList<>();
        // Every entry gets the same caller-supplied pType; nothing is read from the entry to
        // decide it.
        for (SyncEntry entry : entryList) {
            list.add(toPurchase(entry, pType));
        }
        return list;
    }

    @NonNull
    @Override
    public ProductDetails<SyncDetail> toProductDetails(@NonNull SyncDetail productDetail) {
        // The raw store object is kept as the payload because SamsungBillingClient reads it back
        // with getPayload() when starting a purchase. String.concat throws on a null argument, so
        // both joined fields must be non-null.
        return ProductDetails.Builder.create(
                productDetail,
                productDetail.getItemId(),
                productDetail.getItemName(),
                productDetail.getItemDesc(),
                productDetail.getType(),
                productDetail.getItemPrice(),
                productDetail.getItemPriceString(),
                productDetail.getCurrencyCode(),
                productDetail.getSubscriptionDurationMultiplier().concat(productDetail.getSubscriptionDurationUnit()),
                productDetail.getItemImageUrl(),
                productDetail.getTieredSubscriptionCount()
        )
                .setFreeTrialPeriod(productDetail.getFreeTrialPeriod())
                .setOriginalPrice(productDetail.getTieredPriceString())
                .build();
    }

    @NonNull
    @Override
    public ProductInfo toPurchase(@NonNull SyncEntry entry, @NonNull String pType) {
        // The purchase type comes only from pType; SamsungBillingClient always passes "subs" here.
        return ProductInfo.Builder
                .create(entry.getJsonString(), entry.getPurchaseId(), entry.getItemId())
                .setPurchaseType(pType)
                .build();
    }
}
