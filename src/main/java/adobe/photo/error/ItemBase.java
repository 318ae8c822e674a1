/*
 * Empty abstract supertype shared by item wrappers such as AssetItem.
 */
package adobe.photo.error;

public abstract class ItemBase
{
}
