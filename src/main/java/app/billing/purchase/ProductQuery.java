package app.billing.purchase;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * Collects which sources were selected, their product ids and details for the callback reply,
 * so that APP_STORE and AIS data are kept in one holder.
 */
public class ProductQuery {

    /**
     * The set, map and list are kept as passed, without a copy. Changes the caller makes later
     * show through the getters.
     */
    private EnumSet<PurchaseManager.ProductSource> sources;
    private Map<String, ProductDetails> details;
    private List<String> productIds;

    public ProductQuery(EnumSet<PurchaseManager.ProductSource> sources,
                        Map<String, ProductDetails> details,
                        List<String> productIds) {
        this.sources = sources;
        this.details = details;
        this.productIds = productIds;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public EnumSet<PurchaseManager.ProductSource> getSources() {
        return sources;
    }

    public Map<String, ProductDetails> getDetails() {
        return details;
    }
}
