/*
 * Names the two image dimensions, width and height, as constants.
 */
package adobe.photo.error;

public enum ImageDimension {
    AdobeCommunityAssetImageDimensionWidth,
    AdobeCommunityAssetImageDimensionHeight
}
