/*
 * Gives the color descriptor its single media type, which load compares with each element's type.
 */
package app.library.element.color;

import app.library.element.BaseElementType;

/**
 * Descriptor returned for kColor.
 */
public class ColorElementType extends BaseElementType {
    public ColorElementType() {
        this.setMimeTypes(new String[]{"application/vnd.adobe.element.color+dcx"});
    }
}
