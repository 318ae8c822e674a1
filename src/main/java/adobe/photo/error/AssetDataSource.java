/*
 * Lists fourteen kinds of asset data source as plain enum constants with no fields or methods, so
 * each value carries only its name and ordinal.
 */
package adobe.photo.error;

public enum AssetDataSource {
    AdobeAssetDataSourceCloudDocuments,
    AdobeAssetDataSourceFiles,
    AdobeAssetDataSourceLibrary,
    AdobeAssetDataSourcePhotos,
    AdobeAssetDataSourcePSMix,
    AdobeAssetDataSourcePSFix,
    AdobeAssetDataSourceCompositions,
    AdobeAssetDataSourceDraw,
    AdobeAssetDataSourceSketches,
    AdobeAssetDataSourceMobileCreations,
    AdobeAssetDataSourceSharedFile,
    AdobeAssetDataSourceSharedProject,
    AdobeAssetDataSourceOffline,
    AdobeAssetDataSourceArchived
}
