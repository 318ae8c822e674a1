/*
 * Gives the character style descriptor its single media type, which load compares with each
 * element's type.
 */
package app.library.element.charstyle;

import app.library.element.BaseElementType;

/**
 * Descriptor returned for kCharStyle.
 */
public class CharStyleElementType extends BaseElementType {
    public CharStyleElementType() {
        this.setMimeTypes(new String[]{"application/vnd.adobe.element.characterstyle+dcx"});
    }
}
