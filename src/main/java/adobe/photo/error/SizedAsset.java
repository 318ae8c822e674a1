/*
 * Deprecated BaseAsset subclass that adds an AssetFile and its width and height; the integer sizes
 * given to the constructor are stored as floats.
 */
package adobe.photo.error;

import app.dcx.manifest.ManifestNode;

@Deprecated
public class SizedAsset extends BaseAsset {

	private AssetFile asset;
	private float width;
	private float height;

	public SizedAsset(ManifestNode aManifest, String aAssetId, AssetFile aAsset, int aWidth, int aHeight, AssetOptions aOptions) {
		super(aManifest, aAssetId, aOptions);
		asset = aAsset;
		width = aWidth;
		height = aHeight;
	}

	public AssetFile getAsset() {
		return this.asset;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
	
}
