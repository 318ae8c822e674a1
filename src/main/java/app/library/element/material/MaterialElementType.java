/*
 * Descriptor for material elements whose constructor registers a single DCX MIME type.
 */
package app.library.element.material;

import app.library.element.BaseElementType;

public class MaterialElementType extends BaseElementType {
    public MaterialElementType() {
        this.setMimeTypes(new String[]{"application/vnd.adobe.element.material+dcx"});
    }
}
