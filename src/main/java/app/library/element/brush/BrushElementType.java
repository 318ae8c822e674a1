/*
 * Gives the brush descriptor its single media type, which load compares with each element's type.
 */
package app.library.element.brush;

import app.library.element.BaseElementType;

/**
 * Descriptor returned for kBrush.
 */
public class BrushElementType extends BaseElementType {
    public BrushElementType() {
        this.setMimeTypes(new String[]{"application/vnd.adobe.element.brush+dcx"});
    }
}
