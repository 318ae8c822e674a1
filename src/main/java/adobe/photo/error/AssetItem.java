/*
 * Holds one CloudAsset as an ItemBase.
 */
package adobe.photo.error;

public class AssetItem extends ItemBase
{
  public CloudAsset item;
  /**
   * Leaves item null until setItem is called.
   */
  public AssetItem()
  {
  }
  public AssetItem(CloudAsset item)
  {
    this.item = item;
  }
  public CloudAsset getItem()
  {
    return this.item;
  }
  public void setItem(CloudAsset item)
  {
    this.item = item;
  }
}
