// Stand-in of the Play billing library's product-details query (see BillingClient).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
    private List<String> skus = new ArrayList<>();
    private String skuType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<String> getSkusList() {
        return skus;
    }

    public String getSkuType() {
        return skuType;
    }

    public static final class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) {
            params.skus = new ArrayList<>(skus);
            return this;
        }

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        /**
         * Hands back the builder's own params object without any check, so later setter calls
         * still change it and a missing type stays null; the library's build makes a new object
         * and throws IllegalArgumentException when the type or the list is unset.
         */
        public SkuDetailsParams build() {
            return params;
        }
    }
}
