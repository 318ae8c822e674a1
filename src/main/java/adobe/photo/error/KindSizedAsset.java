/*
 * Deprecated BaseAsset that adds an AssetFile kind and a width and height, all set once in the
 * constructor with no setters.
 */
package adobe.photo.error;

import app.dcx.manifest.ManifestNode;

@Deprecated
public class KindSizedAsset extends BaseAsset {
	
	private AssetFile kind;
	private float width;
	private float height;

	public KindSizedAsset(ManifestNode node, String name, AssetFile kind, int width, int height, AssetOptions options)
	{
		super(node,name, options);
		this.kind = kind;
		// Integer sizes are widened to float on storage.
		this.width = width;
		this.height = height;
	}

	public AssetFile getKind()
	{
		return this.kind;
	}
	
	public float getWidth()
	{
		return this.width;
	}
	
	public float  getHeight()
	{
		return this.height;
	}


}
