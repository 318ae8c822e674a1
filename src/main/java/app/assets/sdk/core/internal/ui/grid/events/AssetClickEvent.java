package app.assets.sdk.core.internal.ui.grid.events;

import java.util.ArrayList;

import adobe.photo.error.Asset;
import adobe.photo.error.AssetFile;

/**
 * A file of a package was tapped: the package, its files and the position of the one tapped.
 */
public class AssetClickEvent {
    public Asset collection;
    public ArrayList<AssetFile> assets;
    public int position;
}
