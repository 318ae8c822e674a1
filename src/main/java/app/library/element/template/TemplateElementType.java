/*
 * Descriptor for template elements whose constructor registers a single DCX MIME type.
 */
package app.library.element.template;

import app.library.element.BaseElementType;

public class TemplateElementType extends BaseElementType {
    public TemplateElementType() {
        this.setMimeTypes(new String[]{"application/vnd.adobe.element.template+dcx"});
    }
}
