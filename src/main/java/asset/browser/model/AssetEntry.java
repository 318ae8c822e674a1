package asset.browser.model;

import adobe.photo.error.CloudAsset;

import java.util.Date;

/**
 * An asset placed in a section of a sectioned list: its place in the input, its name and date, and
 * the section it falls in.
 */
public class AssetEntry {
    public int index;
    public CloudAsset asset;
    public String name;
    public Date date;
    public int sectionIndex;
}
