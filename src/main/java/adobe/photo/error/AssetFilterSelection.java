/*
 * Resolves a set of asset data sources and a filter type into the data sources that actually
 * apply. The create factory stores both arguments as given. getEffectiveItems checks isInclusion:
 * an inclusion filter returns the stored set itself, and an exclusion filter subtracts it from the
 * full set built by allItems.
 */
package adobe.photo.error;

import java.util.EnumSet;

public class AssetFilterSelection
{
    private EnumSet<AssetDataSource> filterItems;
    private AssetFilterType          filterType;

    static public EnumSet<AssetDataSource> allItems()
    {
        return EnumSet.allOf(AssetDataSource.class);
    }

    static public AssetFilterSelection create(EnumSet<AssetDataSource> filterItems, AssetFilterType filterType)
    {
        AssetFilterSelection selectionInfo = new AssetFilterSelection();
        selectionInfo.filterType  = filterType;
        selectionInfo.filterItems = filterItems;
        return selectionInfo;
    }

    public EnumSet<AssetDataSource> getFilterItems() { return filterItems; }
    public AssetFilterType getFilterType() { return filterType; }

    public EnumSet<AssetDataSource> getEffectiveItems()
    {
        if (isInclusion())
        {
            return filterItems;
        }
        // Exclusion filter: every data source except the listed ones
        EnumSet<AssetDataSource> effectiveItems = allItems();
        // Under exclusion, a null or empty list leaves every data source included.
        if (filterItems != null && filterItems.size() != 0)
        {
            for (AssetDataSource item : filterItems)
                effectiveItems.remove(item);
        }
        return effectiveItems;
    }

    public boolean isInclusion()
    {
        return (filterType == AssetFilterType.ADOBE_ASSET_DATASOURCE_FILTER_INCLUSION);
    }
}
