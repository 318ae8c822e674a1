/*
 * Pairs a FileAsset with an int count; the constructor stores both as given, unchecked, in public
 * mutable fields.
 */
package adobe.photo.error;

public class CountedEntry extends ItemBase {

    public FileAsset mEntry;
    public int mCount;

    public CountedEntry(FileAsset entry, int count) {
        this.mEntry = entry;
        this.mCount = count;
    }

    public FileAsset getEntry() {
        return mEntry;
    }

    public int getCount() {
        return mCount;
    }
}
