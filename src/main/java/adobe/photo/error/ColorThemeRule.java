package adobe.photo.error;

/**
 * Color theme rule types
 */
public enum ColorThemeRule
{
    /**
     * Unknown and NotSet are separate values. Any use of ordinal() depends on this declaration
     * order.
     */
    AdobeAssetLibraryColorThemeRuleUnknown, //!< Unknown color theme rule
    AdobeAssetLibraryColorThemeRuleNotSet, //!< Unspecified rule
    AdobeAssetLibraryColorThemeRuleAnalogous, //!< Analogous rule
    AdobeAssetLibraryColorThemeRuleComplimentary, //!< Complimentary rule
    AdobeAssetLibraryColorThemeRuleMonochromatic, //!< Monochromatic rule
    AdobeAssetLibraryColorThemeRuleTriad, //!< Triad rule
    AdobeAssetLibraryColorThemeRuleCustom //!< Custom rule
}
