/*
 * Describes a range asset by two files, start and end, each with its own width; the constructor
 * sets all four, and the setters let each change independently afterwards.
 */
package app.community.asset;

import app.dcx.manifest.ManifestNode;
import adobe.photo.error.AssetFile;
import adobe.photo.error.AssetOptions;
import adobe.photo.error.BaseAsset;

public class RangeElement extends BaseAsset {

    private AssetFile start;
    private AssetFile end;
    /**
     * Held as float though the constructor takes ints, so construction gives whole-number widths
     * while the setters allow fractions.
     */
    private float startWidth;
    private float endWidth;

    public AssetFile getStart() {
        return start;
    }

    public AssetFile getEnd() {
        return end;
    }

    public float getStartWidth() {
        return startWidth;
    }

    public float getEndWidth() {
        return endWidth;
    }

    public void setStart(AssetFile start) {
        this.start = start;
    }

    public void setEnd(AssetFile end) {
        this.end = end;
    }

    public void setStartWidth(float startWidth) {
        this.startWidth = startWidth;
    }

    public void setEndWidth(float endWidth) {
        this.endWidth = endWidth;
    }

    /**
     * Values are stored as given: nothing checks that start and end are non-null or that
     * startWidth is below endWidth.
     */
    public RangeElement(ManifestNode root, String root_name, AssetFile start, AssetFile end,
                        int startWidth, int endWidth, AssetOptions options) {
        super(root, root_name, options);

        this.start = start;
        this.end = end;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
    }
}
