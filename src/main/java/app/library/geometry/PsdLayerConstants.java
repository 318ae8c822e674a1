/*
 * Holds the string keys and values for the JSON description of a PSD document and its layers. Keys
 * with a psd# prefix, such as version, bounds, layer ids and blend options, sit next to unprefixed
 * names such as layers, left and href. Several fields share one string: BOUNDS_KEY,
 * LAYER_BOUNDS_KEY and PSD_BOUNDS_KEY are all psd#bounds, PIXEL_LAYER_KEY and PIXEL_LAYER_TYPE are
 * both pixelLayer, and PIXEL_MASK_KEY and PIXEL_MASK_TYPE are both pixelMask, so changing one
 * string leaves its twins unchanged. PsdJsonConverter writes its edge and color keys as literals,
 * not through these fields.
 */
package app.library.geometry;

public class PsdLayerConstants {
    public static final String PSD_VERSION_KEY = "psd#version" ;
    public static final String BOUNDS_KEY = "psd#bounds" ;
    /**
     * These edge names match the keys that PsdJsonConverter reads. Width is right minus left and
     * height is bottom minus top.
     */
    public static final String LEFT_KEY = "left" ;
    public static final String TOP_KEY = "top" ;
    public static final String BOTTOM_KEY = "bottom" ;
    public static final String RIGHT_KEY = "right" ;
    public static final String SOURCE_KEY = "source" ;
    public static final String HREF_KEY = "href" ;


    /**
     * LAYER_COMPS_KEY and LAYERS_KEY have no prefix, while the comp-id and layer-id keys that go
     * with them carry psd#.
     */
    public static final String LAYER_COMPS_KEY = "layerComps";
    public static final String APPLIED_LAYER_COMP_ID_KEY = "psd#appliedLayerCompId";
    public static final String LAYER_COMP_ID_KEY = "psd#layerCompId";
    public static final String LAYER_IDS_KEY = "psd#layerIds";
    public static final String LAYERS_KEY = "layers";

    //region AdobePSDLayerResource
    public static final String PIXEL_LAYER_KEY = "pixelLayer";
    /**
     * PIXEL_MASK_KEY is the plain string pixelMask, unlike PIXEL_MASK_PSD_KEY, which carries the
     * psd# prefix.
     */
    public static final String PIXEL_MASK_KEY = "pixelMask";
    public static final String LAYER_ID_KEY = "psd#layerId";
    /**
     * TYPE_KEY and VISIBLE_KEY are prefixed. The names next to them (layer, layerSection,
     * contentLayer, adjustmentLayer) are not.
     */
    public static final String TYPE_KEY = "psd#type";
    public static final String LAYER_KEY = "layer";
    public static final String LAYER_SECTION_KEY = "layerSection";
    public static final String CONTENT_LAYER_KEY = "contentLayer";
    public static final String ADJUSTMENT_LAYER_KEY = "adjustmentLayer";
    public static final String VISIBLE_KEY = "psd#visible";


    public static final String BLEND_OPTIONS_KEY = "psd#blendOptions";
    public static final String MODE_KEY = "mode";
    public static final String OPACITY_KEY = "opacity";

    /**
     * There are 28 mode strings here, normal plus 27 blend values, and PsdBlendMode has the same
     * count of 28. The strings are camelCase versions of the enum names, for example passThrough
     * for ...ModePassThrough.
     */
    public static final String NORMAL_MODE= "normal";
    public static final String BLEND_DISSOLVE = "dissolve"  ;
    public static final String BLEND_DARKEN = "darken"  ;
    public static final String BLEND_MULTIPLY = "multiply"  ;
    public static final String BLEND_COLOR_BURN = "colorBurn"  ;
    public static final String BLEND_LINEAR_BURN = "linearBurn"  ;
    public static final String BLEND_DARKER_COLOR = "darkerColor"  ;
    public static final String BLEND_LIGHTEN = "lighten"  ;
    public static final String BLEND_SCREEN = "screen"  ;
    public static final String BLEND_COLOR_DODGE = "colorDodge"  ;
    public static final String BLEND_LINEAR_DODGE = "linearDodge"  ;
    public static final String BLEND_LIGHTER_COLOR = "lighterColor"  ;
    public static final String BLEND_OVERLAY = "overlay"  ;
    public static final String BLEND_SOFT_LIGHT = "softLight"  ;
    public static final String BLEND_HARD_LIGHT = "hardLight"  ;
    public static final String BLEND_VIVID_LIGHT = "vividLight"  ;
    public static final String BLEND_LINEAR_LIGHT = "linearLight"  ;
    public static final String BLEND_PIN_LIGHT = "pinLight"  ;
    public static final String BLEND_HARD_MIX = "hardMix"  ;
    public static final String BLEND_DIFFERENCE = "difference"  ;
    public static final String BLEND_EXCLUSION = "exclusion"  ;
    public static final String BLEND_SUBTRACT = "subtract"  ;
    public static final String BLEND_DIVIDE = "divide"  ;
    public static final String BLEND_HUE = "hue"  ;
    public static final String BLEND_SATURATION = "saturation"  ;
    public static final String BLEND_COLOR = "color"  ;
    public static final String BLEND_LUMINOSITY = "luminosity"  ;
    public static final String BLEND_PASS_THROUGH = "passThrough"  ;

    /**
     * This is the prefixed mask key. The unprefixed names below it (linked, enabled, density,
     * feather) carry no psd# prefix.
     */
    public static final String PIXEL_MASK_PSD_KEY = "psd#pixelMask";
    public static final String LAYER_BOUNDS_KEY = "psd#bounds";
    public static final String LINKED_KEY = "linked";
    public static final String ENABLED_KEY = "enabled";
    public static final String DENSITY_KEY = "density";
    public static final String FEATHER_KEY = "feather";

    /**
     * COLOR_KEY and the red, green and blue names are the same literals that PsdJsonConverter uses
     * for colors.
     */
    public static final String PROPERTIES_KEY = "psd#properties";
    public static final String CLASS_KEY = "class";
    public static final String SOLID_COLOR_LAYER = "solidColorLayer";
    public static final String COLOR_KEY = "color";
    public static final String RED_KEY = "red";
    public static final String GREEN_KEY = "green";
    public static final String BLUE_KEY = "blue";

    //endregion AdobePSDLayerResource

    public static final String PSD_PIXEL_LAYER_KEY = "psd#pixelLayer";
    public static final String PSD_BOUNDS_KEY = "psd#bounds";
    public static final String PIXEL_LAYER_TYPE = "pixelLayer";
    public static final String PIXEL_MASK_TYPE = "pixelMask";
    /**
     * This name uses a dot and no psd# prefix, unlike the keys above.
     */
    public static final String PREVIEW_MANIFEST_KEY = "preview.manifest";
}
