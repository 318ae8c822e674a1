/*
 * Descriptor for light elements whose constructor registers a single DCX MIME type.
 */
package app.library.element.light;

import app.library.element.BaseElementType;

public class LightElementType extends BaseElementType {
    public LightElementType() {
        this.setMimeTypes(new String[]{"application/vnd.adobe.element.light+dcx"});
    }
}
