/*
 * Descriptor for image elements whose constructor registers a single DCX MIME type.
 */
package app.library.element.image;

import app.library.element.BaseElementType;

public class ImageElementType extends BaseElementType {
    public ImageElementType() {
        this.setMimeTypes(new String[]{"application/vnd.adobe.element.image+dcx"});
    }
}
