/*
 * Lists the thirteen design library item kinds that LibraryItemFilter can include or exclude;
 * exclusion resolves against EnumSet.allOf over every one of them.
 */
package adobe.photo.error;

public enum LibraryItemType {
	AdobeAssetDesignLibraryItemBrushes,
	AdobeAssetDesignLibraryItemCharacterStyles,
	AdobeAssetDesignLibraryItemColors,
	AdobeAssetDesignLibraryItemColorThemes,
	AdobeAssetDesignLibraryItemLayoutStyles,
	AdobeAssetDesignLibraryItemImages,
	AdobeAssetDesignLibraryItemLooks,
	AdobeAssetDesignLibraryItemPattern,
	AdobeAssetDesignLibraryItemTemplate,
	AdobeAssetDesignLibraryItem3DMaterial,
	AdobeAssetDesignLibraryItem3DLight,
	AdobeAssetDesignLibraryItem3DModel,
	AdobeAssetDesignLibraryItemAnimation;
}
