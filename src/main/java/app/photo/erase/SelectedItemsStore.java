/*
 * Lazily created singleton holding a list of selected assets; clearInstance drops it, so the next
 * getInstance builds a new store whose list is null.
 */
package app.photo.erase;

import java.util.ArrayList;

import adobe.photo.error.CloudAsset;

public class SelectedItemsStore {
  private static SelectedItemsStore instance;

  private ArrayList<CloudAsset> assets;

  public static void clearInstance() {
    instance = null;
  }

  public static SelectedItemsStore getInstance() {
    if (instance == null) {
      instance = new SelectedItemsStore();
    }

    return instance;
  }

  private SelectedItemsStore() {

  }

  public ArrayList<CloudAsset> getAssets() {
    return assets;
  }

  public void addAsset(CloudAsset asset) {
    // Each call starts a new list, so only the latest asset is kept.
    assets = new ArrayList<>();
    assets.add(asset);
  }

  public void setAssets(ArrayList<CloudAsset> assets) {
    this.assets = assets;
  }
}
