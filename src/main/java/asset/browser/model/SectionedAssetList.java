/*
 * Base for lists that split CloudAsset entries into ordered sections, stored as lists of
 * AssetEntry, and map between a flat item position and its section. Subclasses fill sections in
 * populate and supply the keys and labels. The methods here only read sections, summing sizes in
 * order to find a flat index's section, a section's start, or whether an index ends its section.
 */
package asset.browser.model;

import adobe.photo.error.CloudAsset;
import app.assets.ui.grid.GridConstants;
import app.preferences.AuthStore;

import java.util.ArrayList;

public abstract class SectionedAssetList {
	public ArrayList< ArrayList<AssetEntry> > sections;
	public GridConstants.SortState settings;

    public SectionedAssetList() {
        // The sort state is read once, at construction.
        settings = AuthStore.getSortState();
        sections = new ArrayList< ArrayList<AssetEntry> >();
    }

    public abstract boolean populate(ArrayList<CloudAsset> parents);

    /**
     * With section sizes 3 and 2, indexes 2 and 4 end a section and 3 does not. The loop stops
     * once the running total passes the index.
     */
    public boolean isSectionEnd(int index)
    {
        boolean endReached = false;
        int sectionStart = 0;

        // Walk the sections, summing their sizes, until the index's section is reached
        for (int i = 0; i < sections.size(); i++) {
            ArrayList<AssetEntry> section = sections.get(i);
            sectionStart += section.size();

            // Index is the last item of this section
            if (index == sectionStart-1) {
                endReached = true;
                break;
            }
            if (index < sectionStart-1)
                break;
        }
        return endReached;
    }

    public ArrayList<CloudAsset> getAssets()
	{
		ArrayList<CloudAsset> props = new ArrayList<>();
		for (int i = 0; i < sections.size(); i++) {
			ArrayList<AssetEntry> section = sections.get(i);
			for (int j = 0; j < section.size(); j++)
				props.add(section.get(j).asset);
		}
		
		return props;
	}

    public ArrayList<CloudAsset> getAssetsInOrder() {
        ArrayList<CloudAsset> props = new ArrayList<CloudAsset>();
        for (int i=0; i < sections.size(); i++) {
            ArrayList<AssetEntry> section = sections.get(i);
            for (int j=0; j < section.size(); j++) {
                AssetEntry ae = section.get(j);
                props.add(ae.asset);
            }
        }
        return props;
    }

    /**
     * With sizes 3 and 2, section 1 starts at 3; any sectionIndex past the last section gives the
     * total count.
     */
    public int getSectionStart(int sectionIndex)
	{
		int start = 0;
		
		for (int i = 0; i < sections.size(); i++) {
			if (i >= sectionIndex)
				break;
			start += sections.get(i).size();
		}
		
		return start;
	}
	
	/**
	 * With sizes 3 and 2, index 3 maps to section 1. A negative index, or one at or past the
	 * total, gives -1.
	 */
	public int getSectionIndex(int index)
	{
		int start = 0;
		int idx = -1;
		
		for (int i = 0; i < sections.size(); i++) {
			int count = sections.get(i).size();
			if ((index >= start) && (index < (start + count))) {
				idx = i;
				break;
			}
			start += count;
		}
		
		return idx;
	}
	
	public int getSectionCount() {
		return sections.size();
	}
	
	public abstract ArrayList<String> getSectionKeys();
	public abstract ArrayList<String> getSectionLabels();
	public abstract String getSectionLabel(int index);
}
