/*
 * Pairs a ProductInfo with store-specific ProductDetails and gives callers one flat view of both.
 * The SKU, id, product type, title and purchase type getters read productInfo, while the
 * price-related getters read details, which can start null and be set later through setDetails.
 * getAppStoreType picks the store from the runtime class of the details payload.
 */
package app.billing.purchase2;

import androidx.annotation.NonNull;

import com.android.billingclient.api.SkuDetails;

import app.billing.purchase.PayWallManager;

public class ProductWrapper {

    private final ProductInfo productInfo;

    /**
     * Not final so setDetails can replace it; BillingService creates wrappers with null here.
     */
    private  ProductDetails details;

    public ProductWrapper(
            ProductInfo productInfo,
            ProductDetails<?> details
    ) {
        this.productInfo = productInfo;
        this.details = details;
    }

    /**
     * A SkuDetails payload maps to ANDROID and a SyncDetail to SAMSUNG; any other payload, or a
     * null one, maps to UNKNOWN.
     */
    public PayWallManager.AppStoreType getAppStoreType() {
        if(details.getPayload() != null) {
            if (details.getPayload() instanceof SkuDetails) {
                return PayWallManager.AppStoreType.ANDROID;
            } else if (details.getPayload() instanceof iap.lib.core.model.SyncDetail) {
                return PayWallManager.AppStoreType.SAMSUNG;
            }
        }
        return PayWallManager.AppStoreType.UNKNOWN;
    }

    public double getPrice() {
        return details.getPriceAmount();
    }

    public String getPriceCurrencyCode() {
        return details.getPriceCurrency();
    }
    public String getDescription() {
        return details.getFormattedPrice();
    }

    public String getOriginalPrice() {
        return details.getSubscriptionPeriod();
    }

    public String getSku() {
        return productInfo.getSku();
    }

    @NonNull
    public String getPurchaseType() {
        return productInfo.getPurchaseType();
    }
    
    @Override
    @NonNull
    public String toString() {
        // Tries the product id first, then the payload's text, then the default Object string.
        if (productInfo != null) {
            return productInfo.getProductId();
        }
        if(details != null && details.getPayload() != null){
            return details.getPayload().toString();
        }
        return super.toString();
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public String getProductId() {
        return productInfo.getProductId();
    }

    public String getProductType() {
        return productInfo.getProductType();
    }

    public double getRawPrice() {
        return details.getPrice();
    }

    public String getTitle() {
        return productInfo.getTitle();
    }

    public void setDetails(ProductDetails details) {
        this.details = details;
    }
}
