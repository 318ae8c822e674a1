/*
 * Holds the browser's single selected item and its owning asset in static fields, so every caller
 * shares one selection. setSelection stores the raw pair, and getCurrentItem builds a typed item
 * wrapper from it on each call, choosing the wrapper by the asset's runtime type and placing it by
 * the item's index among that asset's items.
 */
package asset.browser.model;

import adobe.photo.error.Asset;
import adobe.photo.error.AssetFile;
import adobe.photo.error.CompositionAsset;
import photo.asset.CompositionItem;
import adobe.photo.error.CountedEntry;
import adobe.photo.error.DrawAsset;
import photo.asset.DrawItem;
import adobe.photo.error.FileAsset;
import adobe.photo.error.ItemBase;
import adobe.photo.error.LinkAsset;
import photo.asset.LinkItem;
import adobe.photo.error.SketchAsset;
import photo.asset.SketchItem;

public class CurrentSelection {
    private static AssetFile currentItem;
    private static Asset currentSource;
    private static boolean enabled = false;

    /**
     * Each instanceof test runs in turn with no early return, so an asset that matches several of
     * these types gets the wrapper of the last match, with FileAsset checked last. An asset of
     * none of these types yields null, as does a missing item or source.
     */
    private static ItemBase createItem(AssetFile item, Asset assetSource) {
        ItemBase result = null;
        if (assetSource == null || item == null) {
            return null;
        }
        if (assetSource instanceof SketchAsset) {
            result = new SketchItem((SketchAsset) assetSource, assetSource.getItems().indexOf(item));
        }
        if (assetSource instanceof DrawAsset) {
            result = new DrawItem((DrawAsset) assetSource, assetSource.getItems().indexOf(item));
        }
        if (assetSource instanceof LinkAsset) {
            result = new LinkItem((LinkAsset) assetSource, assetSource.getItems().indexOf(item));
        }
        if (assetSource instanceof CompositionAsset) {
            result = new CompositionItem((CompositionAsset) assetSource, assetSource.getItems().indexOf(item));
        }
        if (assetSource instanceof FileAsset) {
            result = new CountedEntry((FileAsset) assetSource, assetSource.getItems().indexOf(item));
        }
        return result;
    }

    /**
     * Builds a new wrapper on every call instead of caching one.
     */
    public static ItemBase getCurrentItem() {
        return CurrentSelection.createItem(currentItem, currentSource);
    }

    public static Asset getCurrentSource() {
        return currentSource;
    }

    public static AssetFile getCurrentItemValue() {
        return currentItem;
    }

    public static boolean hasSelection() {
        return currentItem != null && currentSource != null;
    }

    /**
     * IDs are compared ignoring case, so "AbC" matches "abc"; with no current item, every ID is
     * rejected.
     */
    public static boolean isCurrent(String id) {
        if (currentItem == null || id == null) {
            return false;
        }
        return id.equalsIgnoreCase(currentItem.getAssetId());
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Only the item is cleared and currentSource is kept, so getCurrentSource still returns the
     * asset while hasSelection and getCurrentItem report nothing.
     */
    public static void clearSelection() {
        currentItem = null;
    }

    public static void setSelection(Asset source, AssetFile item) {
        CurrentSelection.currentItem = item;
        CurrentSelection.currentSource = source;
    }

    /**
     * The flag is only stored here; no other method in this class reads it.
     */
    public static void setEnabled(boolean val) {
        enabled = val;
    }
}
