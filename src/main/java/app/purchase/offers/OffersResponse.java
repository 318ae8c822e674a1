/*
 * The top-level offers payload. fromJson parses the JSON into an app id and offer groups, and
 * getProducts gathers the products of every group into one list.
 */
package app.purchase.offers;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OffersResponse {

    @SerializedName("app_id")
    private String appId;

    @SerializedName("offer_groups")
    private List<OfferGroup> offerGroups;

    /**
     * A fresh Gson is built on each call; keys are matched through the SerializedName annotations,
     * and keys with no matching field are ignored.
     */
    public static OffersResponse fromJson(String json) {
        GsonBuilder builder = new GsonBuilder();
        return builder.create().fromJson(json, OffersResponse.class);
    }

    public String getAppId() {
        return appId;
    }

    public List<OfferGroup> getOfferGroups() {
        return offerGroups;
    }

    /**
     * Keeps group order, then product order within each group; e.g. groups [[A, ""], [B]] give [A,
     * B], since a product whose id is empty is skipped.
     */
    public List<Product> getProducts() {
        List<Product> subscriptionProducts = new ArrayList<>();
        for (OfferGroup group : offerGroups) {
            for (Product i : group.getProducts()) {
                if (i.getProductId().isEmpty()) {
                    continue;
                }
                subscriptionProducts.add(i);
            }
        }
        return subscriptionProducts;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOfferGroups(List<OfferGroup> offerGroups) {
        this.offerGroups = offerGroups;
    }
}
