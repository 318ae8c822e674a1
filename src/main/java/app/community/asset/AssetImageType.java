/*
 * Two constants naming the JPEG and PNG image formats for assets.
 */
package app.community.asset;

public enum AssetImageType {
    AdobeCommunityAssetImageTypeJPEG,
    AdobeCommunityAssetImageTypePNG
}
