/*
 * Descriptor for model elements whose constructor registers the single 3d DCX MIME type.
 */
package app.library.element.model;

import app.library.element.BaseElementType;

public class ModelElementType extends BaseElementType {
    public ModelElementType() {
        this.setMimeTypes(new String[]{"application/vnd.adobe.element.3d+dcx"});
    }
}
