/*
 * Lists the layer blend modes as plain constants that carry no number or string. Code that needs a
 * number can only use ordinal(), which follows the order of declaration. Dissolve is 0, Luminosity
 * is 25, PassThrough is 26, and the default Normal, declared last, is 27.
 */
package app.library.geometry;

// Blend modes of a PSD composite layer.
public enum PsdBlendMode {

  /**
   * Inserting, removing or reordering a constant shifts the ordinal of every constant after it,
   * Normal included, so any ordinal that is stored or compared elsewhere moves with it.
   */
  AdobePSDCompositeLayerBlendOptionsModeDissolve,

  AdobePSDCompositeLayerBlendOptionsModeDarken,

  AdobePSDCompositeLayerBlendOptionsModeMultiply,

  AdobePSDCompositeLayerBlendOptionsModeColorBurn,

  AdobePSDCompositeLayerBlendOptionsModeLinearBurn,

  AdobePSDCompositeLayerBlendOptionsModeDarkerColor,

  AdobePSDCompositeLayerBlendOptionsModeLighten,

  AdobePSDCompositeLayerBlendOptionsModeScreen,

  AdobePSDCompositeLayerBlendOptionsModeColorDodge,

  AdobePSDCompositeLayerBlendOptionsModeLinearDodge,

  AdobePSDCompositeLayerBlendOptionsModeLighterColor,

  AdobePSDCompositeLayerBlendOptionsModeOverlay,

  AdobePSDCompositeLayerBlendOptionsModeSoftLight,

  AdobePSDCompositeLayerBlendOptionsModeHardLight,

  AdobePSDCompositeLayerBlendOptionsModeVividLight,

  AdobePSDCompositeLayerBlendOptionsModeLinearLight,

  AdobePSDCompositeLayerBlendOptionsModePinLight,

  AdobePSDCompositeLayerBlendOptionsModeHardMix,

  AdobePSDCompositeLayerBlendOptionsModeDifference,

  AdobePSDCompositeLayerBlendOptionsModeExclusion,

  AdobePSDCompositeLayerBlendOptionsModeSubtract,

  AdobePSDCompositeLayerBlendOptionsModeDivide,

  AdobePSDCompositeLayerBlendOptionsModeHue,

  AdobePSDCompositeLayerBlendOptionsModeSaturation,

  AdobePSDCompositeLayerBlendOptionsModeColor,

  AdobePSDCompositeLayerBlendOptionsModeLuminosity,

  /**
   * This enum holds no string form, and nothing here ties a constant to a name. The lowercase
   * names, such as passThrough, are separate constants in PsdLayerConstants.
   */
  AdobePSDCompositeLayerBlendOptionsModePassThrough,

  // Default normal mode.
  AdobePSDCompositeLayerBlendOptionsModeNormal,
}
