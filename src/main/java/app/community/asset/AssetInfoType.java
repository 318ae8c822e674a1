/*
 * Three constants selecting metadata, recommended or similar information for an asset.
 */
package app.community.asset;

public enum AssetInfoType {

    AdobeCommunityAssetInfoTypeMetadata,
    AdobeCommunityAssetInfoTypeRecommended,
    AdobeCommunityAssetInfoTypeSimilar
}
