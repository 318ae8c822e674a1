/*
 * Deprecated BaseAsset with an AssetFile kind, width and height fixed at construction, matching
 * KindSizedAsset field for field.
 */
package adobe.photo.error;

import app.dcx.manifest.ManifestNode;

@Deprecated
public class SizedFileAsset extends BaseAsset
{
    private AssetFile kind;
    private float width;
    private float height;

    public SizedFileAsset(ManifestNode node, String name, AssetFile kind, int width, int height, AssetOptions options)
    {
            super(node,name, options);
            this.kind = kind;
            // The int arguments widen to float, e.g. 640 is stored as 640.0f.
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
