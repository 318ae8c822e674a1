/*
 * Maps one result set of a search response through Gson, with each element of items built by
 * AssetDeserializer. The set's name picks its search scope and, together with each item's types,
 * its category. toSearchResults tags every item with that category. It then converts the item
 * through AssetItemFactory, sets the item's name as the custom name and keeps only non-null
 * results. The total hit and item counts come straight from the response.
 */
package app.search.result;

import search.item.SearchItem;
import search.type.SearchScope;
import app.cloud.asset.util.AssetItemFactory;
import app.cloud.asset.util.MimeTypes;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResultSet {

    @SerializedName("name")
    private String name;

    @SerializedName("total_hits")
    private int totalHits;

    @SerializedName("total_items")
    private int totalItems;

    @SerializedName("items")
    private List<AssetItem> items;

    private HashMap<String, List<Object>> extras = new HashMap<>();


    /**
     * The checks run in a fixed order and the first match decides, so reordering them can change
     * an item's category. The result is null when nothing matches. Here resultSet is always this
     * set.
     */
    private String categorize(ResultSet resultSet, AssetItem assetItem) {
        String category = null;

        String name = resultSet.getName();
        String assetType = assetItem.getAssetType();
        String type = assetItem.getType();

        if (MimeTypes.isCreativeCloudAsset(name, assetType)) {
            category = "files";
        } else if (MimeTypes.isCreativeCloudDcxElement(name, assetType, type)) {
            category = "library";
        } else if (MimeTypes.isLightroom(name)) {
            category = "lightroom";
        } else if (MimeTypes.isCreativeCloudDcxProject(name, assetType, type)) {
            category = "mobile_creations";
        } else if (MimeTypes.isStock(name)) {
            category = "stock";
        } else if (MimeTypes.isCreativeCloudDcx(name, assetType)) {
            category = "dcx";
        }


        return category;
    }

    public ArrayList<SearchItem> toSearchResults() {
        ArrayList<SearchItem> searchItems = new ArrayList<>();
        SearchItem searchItem;
        // A set with no items member yields an empty list, not null.
        if (null == items) {
            return searchItems;
        }
        for (AssetItem assetItem : items) {
            String category = this.categorize(this, assetItem);
            assetItem.setCategory(category);
            // The factory may return null for an item; such items are dropped, so the list can be
            // shorter than items.
            searchItem = AssetItemFactory.createAssetItem(assetItem);
            if (null != searchItem) {
                searchItem.setCustomName(assetItem.getName());
                searchItems.add(searchItem);
            }
        }
        return searchItems;
    }

    public List<AssetItem> getItems() {
        return items;
    }

    /**
     * The set's name string decides the scope key used in SearchResponse's map.
     */
    public SearchScope getScope() {
        return SearchScope.fromString(name);
    }

    public String getName() {
        return name;
    }

    public int getTotalHits() {
        return totalHits;
    }

    public int getTotalItems() {
        return totalItems;
    }

    /**
     * Counts items in this page only; totalHits is the full match count.
     */
    public int getItemCount() {
        return (null != items) ? items.size() : 0;
    }
}
