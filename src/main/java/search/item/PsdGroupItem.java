/*
 * Wraps an asset as a search result whose data type is derived in two steps: the asset's data
 * source is looked up, and that source is then mapped to a SearchDataType. Only the name is
 * exposed; the URI, extra value and resolved object are null.
 */
package search.item;

import adobe.photo.error.Asset;
import app.cloud.asset.util.AssetDataSourceMapper;
import app.cloud.asset.util.AssetItemFactory;
import search.type.SearchResultType;

import java.net.URI;

/**
 * Its type comes from the package it wraps.
 */
public class PsdGroupItem extends SearchItem {
    public PsdGroupItem(Asset assetPackage) {
        super(assetPackage, AssetDataSourceMapper.toSearchDataType(AssetItemFactory.dataSourceOf(assetPackage)));
    }

    @Override
    public Object resolveObject(String jsonString, SearchResultType searchResultType) {
        return null;
    }

    @Override
    public URI getUri() {
        return null;
    }

    @Override
    public String getDisplayName() {
        return ((Asset) this.source).getName();
    }

    @Override
    public Object getExtra() {
        return null;
    }
}
