/*
 * Translates an asset data source value into the search data type used to query that source,
 * through one stateless static lookup.
 */
package app.cloud.asset.util;

import search.type.SearchDataType;
import adobe.photo.error.AssetDataSource;

public class AssetDataSourceMapper {
    /**
     * Each of the eight listed sources maps to exactly one search type. Any other value falls to
     * the default and yields null, so callers must handle a null result. A null argument throws
     * NullPointerException at the switch.
     */
    public static SearchDataType toSearchDataType(AssetDataSource assetDataSource) {
        switch (assetDataSource) {
            case AdobeAssetDataSourceFiles:
                return SearchDataType.SEARCH_DATA_TYPE_FOLDER;
            case AdobeAssetDataSourceLibrary:
                return SearchDataType.SEARCH_DATA_TYPE_LIBRARY;
            case AdobeAssetDataSourcePhotos:
                return SearchDataType.SEARCH_DATA_TYPE_LR;
            case AdobeAssetDataSourceCompositions:
                return SearchDataType.SEARCH_DATA_TYPE_COMPOSITIONS;
            case AdobeAssetDataSourceDraw:
                return SearchDataType.SEARCH_DATA_TYPE_DRAW;
            case AdobeAssetDataSourcePSFix:
                return SearchDataType.SEARCH_DATA_TYPE_PSFIX;
            case AdobeAssetDataSourcePSMix:
                return SearchDataType.SEARCH_DATA_TYPE_PSMIX;
            case AdobeAssetDataSourceSketches:
                return SearchDataType.SEARCH_DATA_TYPE_SKETCHES;
            default:
                return null;
        }
    }
}
