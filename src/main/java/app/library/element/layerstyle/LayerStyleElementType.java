/*
 * Descriptor for layer style elements whose constructor registers one layer style DCX MIME type.
 */
package app.library.element.layerstyle;

import app.library.element.BaseElementType;

public class LayerStyleElementType extends BaseElementType {
    public LayerStyleElementType() {
        this.setMimeTypes(new String[]{"application/vnd.adobe.element.layerstyle+dcx"});
    }
}
