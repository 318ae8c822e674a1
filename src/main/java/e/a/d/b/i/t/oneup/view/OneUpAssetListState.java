/*
 * Holds the state of a one-up list of asset files: the list itself, the Asset it came from and an
 * int cursor. Each setter stores the reference it is given, with no checks.
 */
package e.a.d.b.i.t.oneup.view;

import adobe.photo.error.Asset;
import adobe.photo.error.AssetFile;

import java.util.ArrayList;

public class OneUpAssetListState extends OneUpViewState {

	private ArrayList<AssetFile> assets;
	private Asset source;
	/**
	 * Starts at 0, and nothing here keeps it inside the bounds of the assets list.
	 */
	private int cursor;

	public ArrayList<AssetFile> getAssets() {
		return assets;
	}

	public Asset getSource() {
		return source;
	}

	public int getCursor() {
		return cursor;
	}

	public void setSource(final Asset source) {
		this.source = source;
	}

	public void setAssets(final ArrayList<AssetFile> assets) {
		this.assets = assets;
	}

	public void setCursor(final int cursor) {
		this.cursor = cursor;
	}
}
