package app.library.geometry;

/**
 * The values are distinct powers of two: 1, 2, 4, 8 (1<<3) and 16 (1<<4). They can be OR-ed into
 * one mask and tested with &.
 */
public enum PsdLayerNodeType {
    AdobePSDLayerNodeTypeUnknown (1),
    AdobePSDLayerNodeTypeRGBPixels (2),
    AdobePSDLayerNodeTypeSolidColor (4),
    AdobePSDLayerNodeTypeGroup (1<<3),
    AdobePSDLayerNodeTypeAdjustment(1<<4);
    private final int value;

    /**
     * Constructs a new node type with the given value.
     *
     * @param value Value.
     */
    PsdLayerNodeType ( final int value ) {
        this.value = value;
    }

    /**
     * Returns the value of this node type.
     *
     * @return The value of this node type.
     */
    public int getValue () {
        // This is the bit value, not ordinal(). For example, Group returns 8 while its ordinal is
        // 3.
        return value;
    }

}
