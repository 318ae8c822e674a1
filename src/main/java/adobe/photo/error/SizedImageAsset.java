package adobe.photo.error;

import app.dcx.manifest.ManifestNode;

/**
 * Holds an image rendition together with its size
 */
@Deprecated public class SizedImageAsset extends BaseAsset {

    /**
     * The rendition of the image asset.
     */
    private AssetFile rendition;

    /**
     * The width of the image rendition.
     */
    private float width;

    /**
     * The height of the image rendition.
     */
    private float height;

    /**
     * Int width and height are widened to float, which is exact only up to 2^24 (16777216).
     */
    public SizedImageAsset(ManifestNode manifestNode, String name, AssetFile rendition, int width, int height, AssetOptions assetOptions) {
        super(manifestNode, name, assetOptions);
        this.rendition = rendition;
        this.width = width;
        this.height = height;
    }

    /**
     * Gets the image rendition
     * @return AssetFile image rendition
     */
    public AssetFile getRendition() {
        // Returns the stored rendition itself rather than a copy.
        return rendition;
    }

    /**
     * Gets the image rendition width
     * @return image rendition width
     */
    public float getWidth() {
        return width;
    }

    /**
     * Gets the image rendition height
     * @return image rendition height
     */
    public float getHeight() {
        return height;
    }

}
