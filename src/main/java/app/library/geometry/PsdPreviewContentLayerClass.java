package app.library.geometry;

/**
 * Unknown is the last entry. Adding a class before it shifts Unknown's ordinal.
 */
public enum PsdPreviewContentLayerClass {
    // Solid-color-fill layer.
    AdobePSDPreviewContentLayerClassSolidColorFill,

    // Gradient-fill layer.
    AdobePSDPreviewContentLayerClassGradientFill,

    // Pattern-fill layer.
    AdobePSDPreviewContentLayerClassPatternFill,

    // Unknown content layer class
    AdobePSDPreviewContentLayerClassUnknown
    ;
}
