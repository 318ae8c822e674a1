/*
 * Descriptor for look elements whose constructor registers a single DCX MIME type.
 */
package app.library.element.look;

import app.library.element.BaseElementType;

public class LookElementType extends BaseElementType {

    public LookElementType() {
        this.setMimeTypes(new String[]{"application/vnd.adobe.element.look+dcx"});
    }
}
