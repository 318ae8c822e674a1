/*
 * One offered product as Gson reads it: its id, level and store reference, whether it is active,
 * and whether its free trial or intro offer was used. It may also hold a PurchaseInfo with the
 * subscription status and dates. toString renders these fields as a JSON-like string.
 */
package app.purchase.offers;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("purchase_info")
    private PurchaseInfo purchaseInfo;

    /**
     * Public, unlike the other fields, so callers can read it without a getter.
     */
    @SerializedName("level")
    public int level;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("product_active")
    private boolean productActive;

    @SerializedName("intro_offer_consumed")
    private boolean introOfferConsumed;

    @SerializedName("free_trial_consumed")
    private boolean freeTrialConsumed;

    @SerializedName("product_store_ref")
    private String productStoreRef;

    public String getProductId() {
        return productId;
    }

    public PurchaseInfo getPurchaseInfo() {
        return purchaseInfo;
    }

    public String getProductStoreRef() {
        return productStoreRef;
    }

    public boolean isFreeTrialConsumed() {
        return freeTrialConsumed;
    }

    public boolean isIntroOfferConsumed() {
        return introOfferConsumed;
    }

    public boolean isProductActive() {
        return productActive;
    }

    /**
     * Values are joined unquoted in this fixed key order; a null purchaseInfo becomes an empty
     * string after its key.
     */
    @Override
    @NonNull
    public String toString() {
        return "{\"product_id\":" + productId + ",\"level\":" + level + ",\"free_trial_consumed\":" + freeTrialConsumed
                + ",\"intro_offer_consumed\":" + introOfferConsumed + ",\"product_active\":" + productActive
                + ",\"product_store_ref\":" + productStoreRef + ",\"purchase_info\":" + (purchaseInfo != null ? purchaseInfo.toString() : "") + "}";
    }

    /**
     * An inner, non-static class, so each instance is tied to an enclosing Product. The dates stay
     * as the strings received and are not parsed.
     */
    public class PurchaseInfo {

        /**
         * Filled using the enum's SerializedName names: ACTIVE, EXPIRED or NEW.
         */
        @SerializedName("subscription_status")
        public SubscriptionStatus subscriptionStatus;

        @SerializedName("purchase_date")
        public String purchaseDate;

        @SerializedName("expiry_date")
        public String expiryDate;

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public SubscriptionStatus getSubscriptionStatus() {
            return subscriptionStatus;
        }

        @NonNull
        @Override
        public String toString() {
            // Uses the same unquoted style as Product.toString and ends in ",}" after expiry_date.
            return "{\"subscription_status\":" + subscriptionStatus + ",\"purchase_date\":" + purchaseDate + ",\"expiry_date\":" + expiryDate + ",}";
        }
    }
}
