/*
 * A Gson-mapped group of offered products, with its name, id and store reference. OffersResponse
 * holds a list of these and flattens their products into one list.
 */
package app.purchase.offers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferGroup {

    @SerializedName("offer_group_name")
    private String offerGroupName;

    @SerializedName("offer_group_id")
    private String offerGroupId;

    /**
     * Read in order by OffersResponse.getProducts, which skips entries whose product id is empty.
     */
    @SerializedName("products")
    private List<Product> products;

    @SerializedName("group_store_ref")
    private String groupStoreRef;

    public String getGroupStoreRef() {
        return groupStoreRef;
    }

    public String getOfferGroupId() {
        return offerGroupId;
    }

    public String getOfferGroupName() {
        return offerGroupName;
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * The setters let callers fill a group by hand instead of through JSON parsing.
     */
    public void setGroupStoreRef(String groupStoreRef) {
        this.groupStoreRef = groupStoreRef;
    }

    public void setOfferGroupId(String offerGroupId) {
        this.offerGroupId = offerGroupId;
    }

    public void setOfferGroupName(String offerGroupName) {
        this.offerGroupName = offerGroupName;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
