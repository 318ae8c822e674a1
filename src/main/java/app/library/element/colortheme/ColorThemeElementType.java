/*
 * Gives the color theme descriptor its single media type, which load compares with each element's
 * type.
 */
package app.library.element.colortheme;

import app.library.element.BaseElementType;

/**
 * Descriptor returned for kColorTheme.
 */
public class ColorThemeElementType extends BaseElementType {
    public ColorThemeElementType() {
        this.setMimeTypes(new String[]{"application/vnd.adobe.element.colortheme+dcx"});
    }
}
