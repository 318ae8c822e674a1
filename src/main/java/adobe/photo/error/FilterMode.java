/*
 * Chooses whether a LibraryItemFilter keeps or drops its listed item types.
 */
package adobe.photo.error;

public enum FilterMode
{
  ADOBE_ASSET_DESIGNLIBRARYITEM_FILTER_INCLUSION,
  ADOBE_ASSET_DESIGNLIBRARYITEM_FILTER_EXCLUSION;
}
