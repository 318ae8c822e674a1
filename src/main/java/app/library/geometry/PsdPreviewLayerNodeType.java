package app.library.geometry;

/**
 * No numeric values, so unlike PsdLayerNodeType these cannot be combined as flags. Unknown is
 * last.
 */
public enum PsdPreviewLayerNodeType {
    // Pixels layer.
    AdobePSDPreviewLayerNodeTypePixelsLayer,

    // Text layer.
    AdobePSDPreviewLayerNodeTypeTextLayer,

    // Layer-group (folder) layer.
    AdobePSDPreviewLayerNodeTypeLayerGroup,

    // Content layer (i.e. solid-color-fill, gradient-fill, or pattern-fill).
    AdobePSDPreviewLayerNodeTypeContentLayer,

    // Background layer.
    AdobePSDPreviewLayerNodeTypeBackgroundLayer,

    // Adjustment layer.
    AdobePSDPreviewLayerNodeTypeAdjustmentLayer,

    // Unknown layer node type
    AdobePSDPreviewLayerNodeTypeUnknown

}
