/*
 * Pairs two rendition files of one asset with a dimension for each. The node, name and options go
 * to the BaseAsset constructor, and the rest is stored here. The int dimensions are widened to
 * float, so a dimension of 512 comes back from its getter as 512.0f.
 */
package adobe.photo.error;

import app.dcx.manifest.ManifestNode;

/**
 * Information about a pair of asset renditions.
 */
@Deprecated
public class AssetRenditionPair extends BaseAsset
{
    private AssetFile firstRendition;
    private AssetFile secondRendition;
    private float     firstDimension;
    private float     secondDimension;

    public AssetRenditionPair(ManifestNode typeNode, String name, AssetFile rendition1, AssetFile rendition2, int dimension1, int dimension2, AssetOptions options)
    {
        super(typeNode, name, options);
        firstRendition  = rendition1;
        secondRendition = rendition2;
        firstDimension  = dimension1;
        secondDimension = dimension2;
    }

    @Override
    public String getDisplayName()
    {
        // Falls back to the name when no display name is set.
        return (this.displayName != null ? this.displayName : this.name);
    }

    public AssetFile getFirstRendition()
    {
        return firstRendition;
    }

    public AssetFile getSecondRendition()
    {
        return secondRendition;
    }

    public float getFirstDimension()
    {
        return firstDimension;
    }

    public float getSecondDimension()
    {
        return secondDimension;
    }

}
