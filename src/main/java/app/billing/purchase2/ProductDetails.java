/*
 * Immutable store-neutral description of a purchasable product, with the store's own object kept
 * as a typed payload. Instances come only from Builder: create takes the eleven core values, five
 * pricing and trial values are optional setters, and build copies everything into a new
 * ProductDetails.
 */
package app.billing.purchase2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Every field is final and set only from a Builder, so an instance never changes after build.
 */
public final class ProductDetails<T> {

    /**
     * The store-specific source object, typed by T so that store code can read it back with its
     * own type; it may be null.
     */
    private final T payload;

    private final String productId;
    private final String title;
    private final String productType;
    private final String description;
    /**
     * Set through create and kept separately from priceAmount; neither is derived from the other.
     */
    private final double price;
    private final String iconUrl;

    private final String subscriptionPeriod;
    /**
     * Optional, unlike the other period values; it stays null unless setFreeTrialPeriod was
     * called.
     */
    private final String freeTrialPeriod;
    private final String introductoryPrice;

    /**
     * Stays 0.0 unless setPriceAmount was called.
     */
    private final double priceAmount;
    /**
     * These four stay null unless their builder setters were called.
     */
    private final String priceCurrency;

    private final String formattedPrice;
    private final String introductoryPricePeriod;
    private final String introductoryPriceCycles;
    private final String originalPrice;

    private ProductDetails(Builder<T> builder) {
        this.payload = builder.payload;
        this.productId = builder.productId;
        this.title = builder.title;
        this.productType = builder.productType;
        this.description = builder.description;
        this.price = builder.price;
        this.iconUrl = builder.iconUrl;
        this.subscriptionPeriod = builder.subscriptionPeriod;
        this.freeTrialPeriod = builder.freeTrialPeriod;
        this.introductoryPrice = builder.introductoryPrice;
        this.priceAmount = builder.priceAmount;
        this.priceCurrency = builder.priceCurrency;
        this.formattedPrice = builder.formattedPrice;
        this.introductoryPricePeriod = builder.introductoryPricePeriod;
        this.introductoryPriceCycles = builder.introductoryPriceCycles;
        this.originalPrice = builder.originalPrice;
    }

    @Nullable
    public T getPayload() {
        return payload;
    }


    public String getProductType() {
        return productType;
    }

    public String getIntroductoryPriceCycles() {
        return introductoryPriceCycles;
    }

    public String getIntroductoryPricePeriod() {
        return introductoryPricePeriod;
    }

    public double getPriceAmount() {
        return priceAmount;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getProductId() {
        return productId;
    }

    public String getIntroductoryPrice() {
        return introductoryPrice;
    }

    public String getTitle() {
        return title;
    }


    public String getDescription() {
        return description;
    }


    /**
     * Required values are final and fixed by create; the five optional ones have setters that
     * return the builder for chaining.
     */
    public static class Builder<T> {

        private final T payload;

        private final String productId;
        private final String title;
        private final String productType;
        private final String description;
        private final double price;
        private final String iconUrl;

        private final String subscriptionPeriod;
        private final String introductoryPrice;
        private final String introductoryPricePeriod;
        private final String introductoryPriceCycles;

        private double priceAmount;
        private String priceCurrency;

        private String formattedPrice;
        private String originalPrice;
        private String freeTrialPeriod;

        /**
         * Private, so create is the only way to obtain a builder.
         */
        private Builder(T payload, String productId, String title, String productType, String description, double price,
                        String iconUrl, String subscriptionPeriod, String introductoryPrice, String introductoryPricePeriod,
                        String introductoryPriceCycles) {
            this.payload = payload;
            this.productId = productId;
            this.title = title;
            this.productType = productType;
            this.description = description;
            this.price = price;
            this.iconUrl = iconUrl;
            this.subscriptionPeriod = subscriptionPeriod;
            this.introductoryPrice = introductoryPrice;
            this.introductoryPricePeriod = introductoryPricePeriod;
            this.introductoryPriceCycles = introductoryPriceCycles;
        }

        public static <T> Builder<T> create(T payload, String productId, String title, String productType,
                                            String description, double price, String iconUrl, String subscriptionPeriod,
                                            String introductoryPrice, String introductoryPricePeriod,
                                            String introductoryPriceCycles) {
            return new Builder<>(payload, productId, title, productType, description, price, iconUrl, subscriptionPeriod,
                    introductoryPrice, introductoryPricePeriod, introductoryPriceCycles);
        }

        /**
         * Each call builds a new instance from the builder's current values, so setters called
         * afterwards do not change earlier results.
         */
        @NonNull
        public ProductDetails<T> build() {
            return new ProductDetails<>(this);
        }

        /**
         * If this is never called, priceAmount stays 0.0 and build copies that value unchanged.
         */
        public Builder<T> setPriceAmount(double priceAmount) {
            this.priceAmount = priceAmount;
            return this;
        }

        public Builder<T> setPriceCurrency(String priceCurrency) {
            this.priceCurrency = priceCurrency;
            return this;
        }

        public Builder<T> setFormattedPrice(String formattedPrice) {
            this.formattedPrice = formattedPrice;
            return this;
        }

        public Builder<T> setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
            return this;
        }

        public Builder<T> setFreeTrialPeriod(String freeTrialPeriod) {
            this.freeTrialPeriod = freeTrialPeriod;
            return this;
        }
    }
}
