package app.billing.samsung;

import androidx.annotation.NonNull;

import app.billing.purchase2.BillingConverter;
import app.billing.purchase2.ProductDetails;
import app.billing.purchase2.ProductInfo;
import e.t.a.b.a.a.h.e_2;
import e.t.a.b.a.a.h.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to convert appstore products and purchases to our products and purchases
 * */
public class SamsungProductMapper extends BillingConverter<e_2, f_2> {
    @NonNull
    @Override
    /*
     * Convert App Store list of products to a list of products that can be consumed by the library
     * Input is from AppStore such as Google Play Service, Samsung In-App Purchase..etc
     * All stores will have their own product and we need to map it to our own implementation as a ProductDetails
     * */
    public List<ProductDetails<e_2>> toProductDetailsList(@NonNull List<e_2> productDetailList) {
        // Output keeps input order with one entry per element; an empty input gives an empty list.
        List<ProductDetails<e_2>> list = new ArrayList<>();

        for (e_2 productDetail : productDetailList) {
            list.add(mapProduct(productDetail));
        }

        return list;
    }

    @NonNull
    @Override
    public List<ProductInfo> toPurchaseList(@NonNull List<f_2> entryList, @NonNull String pType) {
        List<ProductInfo> list = new ArrayList<>();
        // Every entry gets the same caller-supplied pType; nothing is read from the entry to
        // decide it.
        for (f_2 entry : entryList) {
            list.add(mapPurchase(entry, pType));
        }
        return list;
    }

    @NonNull
    @Override
    public ProductDetails<e_2> mapProduct(@NonNull e_2 productDetail) {
        // The raw store object is kept as the payload because SamsungBillingClient reads it back
        // with getPayload() when starting a purchase. String.concat throws on a null argument, so
        // both joined fields must be non-null.
        return ProductDetails.Builder.create(
                productDetail,
                productDetail.g(),
                productDetail.h(),
                productDetail.f(),
                productDetail.k(),
                productDetail.i(),
                productDetail.j(),
                productDetail.b(),
                productDetail.A().concat(productDetail.B()),
                productDetail.w(),
                productDetail.u()
        )
                .setFreeTrialPeriod(productDetail.c())
                .setOriginalPrice(productDetail.v())
                .build();
    }

    @NonNull
    @Override
    public ProductInfo mapPurchase(@NonNull f_2 entry, @NonNull String pType) {
        // The purchase type comes only from pType; SamsungBillingClient always passes "subs" here.
        return ProductInfo.Builder
                .create(entry.w(), entry.A(), entry.g())
                .setPurchaseType(pType)
                .build();
    }
}
