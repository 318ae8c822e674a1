/*
 * Descriptor for shape elements that registers one SVG MIME type through setSvgMimeTypes.
 */
package app.library.element.shape;

import app.library.element.BaseElementType;

public class ShapeElementType extends BaseElementType {
    public ShapeElementType() {
        this.setSvgMimeTypes(new String[]{"image/vnd.adobe.shape+svg"});
    }
}
