package adobe.photo.error;

/**
 * Color types
 */
public enum ColorType
{
    /**
     * There are only two kinds, so a switch over this enum needs just these two cases.
     */
    AdobeAssetLibraryColorTypeProcess, //!< Process color
    AdobeAssetLibraryColorTypeSpot //!< Spot color
}
