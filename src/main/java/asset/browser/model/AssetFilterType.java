/*
 * Enumerates two asset filter types, one for inclusion and one for exclusion.
 */
package asset.browser.model;

public enum AssetFilterType {
    ADOBE_UX_ASSET_BROWSER_FILTER_TYPE_INCLUSION,
    ADOBE_UX_ASSET_BROWSER_FILTER_TYPE_EXCLUSION
}
