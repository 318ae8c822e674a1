package adobe.photo.error;

/**
 * The type of filter to configure.
 */
public enum AssetFilterType
{
    /** When configured as an inclusion filter, only the data sources in the list will be included */
    ADOBE_ASSET_DATASOURCE_FILTER_INCLUSION,

    /** When configured as an exclusion filter, only the data sources not in the list will be included */
    ADOBE_ASSET_DATASOURCE_FILTER_EXCLUSION
}
