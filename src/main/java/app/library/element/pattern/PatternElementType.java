/*
 * Descriptor for pattern elements whose constructor registers a single DCX MIME type.
 */
package app.library.element.pattern;

import app.library.element.BaseElementType;

public class PatternElementType extends BaseElementType {
    public PatternElementType() {
        this.setMimeTypes(new String[]{"application/vnd.adobe.element.pattern+dcx"});
    }
}
