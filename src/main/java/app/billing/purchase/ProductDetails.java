/*
 * Keeps an app store product details object and an AIS Product together. Gson names the two fields
 * with the keys in their annotations, while toString builds similar JSON-like text by hand from
 * the app store payload and the Product's own toString.
 */
package app.billing.purchase;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.purchase.offers.Product;

/**
 * Pairs the app store product details with the AIS product details.
 */
public class ProductDetails {

    @SerializedName("app_store_product_details")
    private final app.billing.purchase2.ProductDetails appStoreDetails;

    @SerializedName("ais_product_details")
    private final Product aisDetails;

    public ProductDetails(app.billing.purchase2.ProductDetails appStoreDetails, Product aisDetails) {
        this.appStoreDetails = appStoreDetails;
        this.aisDetails = aisDetails;
    }

    public app.billing.purchase2.ProductDetails getAppStoreDetails() {
        return appStoreDetails;
    }

    public Product getAisDetails() {
        return aisDetails;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("{");
        // The AIS part is written only inside this branch, so a null app store details or payload
        // gives "{}" even when aisDetails is set. With both present, the text is
        // {"app_store_product_details":<payload>,"ais_product_details":<ais>}, and the comma
        // appears only in that case.
        if (appStoreDetails != null && appStoreDetails.getPayload() != null) {
            builder.append("\"" + "app_store_product_details" + "\":");
            builder.append(appStoreDetails.getPayload().toString());
            if (aisDetails != null) {
                builder.append(",");
                builder.append("\"" + "ais_product_details" + "\":");
                builder.append(aisDetails.toString());
            }
        }
        builder.append("}");

        return builder.toString();
    }
}
