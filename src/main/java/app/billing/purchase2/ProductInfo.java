/*
 * Purchase record with getters only, built through its nested Builder. create takes the id, the
 * contract type and the SKU; optional setters fill the title, the subscription flag and the
 * purchase type; build copies every value into a new ProductInfo. purchaseType defaults to "subs"
 * when its setter is never called.
 */
package app.billing.purchase2;

import androidx.annotation.NonNull;

public class ProductInfo {
    private final String productId;
    private final String sku;
    private final String title;
    private final boolean subscribed;
    /**
     * Holds the contractType argument given to Builder.create.
     */
    private final String productType;
    @NonNull
    private String purchaseType;

    private ProductInfo(Builder builder) {
        productId = builder.productId;
        productType = builder.productType;
        sku = builder.sku;
        title = builder.title;
        subscribed = builder.subscribed;
        purchaseType = builder.purchaseType;
    }

    public String getProductId() {
        return productId;
    }

    public String getSku() {
        return sku;
    }

    @NonNull
    public String getPurchaseType() {
        return purchaseType;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public static class Builder {
        private final String productId;
        private final String sku;
        private final String productType;
        private String title;

        @NonNull
        private String purchaseType = "subs";
        private boolean subscribed;

        /**
         * contractType is stored as productType, title starts as null and subscribed starts as
         * false.
         */
        private Builder(String productId, String contractType, String sku) {
            this.productId = productId;
            productType = contractType;
            this.sku = sku;
        }

        public static Builder create(String productId, String contractType, String sku) {
            return new Builder(productId, contractType, sku);
        }

        /**
         * Each call makes a new instance from the builder's values at that moment, so one builder
         * can produce several records.
         */
        @NonNull
        public ProductInfo build() {
            return new ProductInfo(this);
        }

        public Builder setSubscribed(boolean isSubscribed) {
            subscribed = isSubscribed;
            return this;
        }

        public Builder setPurchaseType(@NonNull String type) {
            purchaseType = type;
            return this;
        }

        public Builder setTitle(String resourceTitle) {
            title = resourceTitle;
            return this;
        }
    }
}
