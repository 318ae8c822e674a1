/*
 * Builds a new mutable list on each call, holding the single layer style DCX MIME type.
 */
package app.library.element.layerstyle;

import java.util.ArrayList;

public class LayerStyleMimeTypes {

    public static ArrayList<String> getMimeTypes() {
        ArrayList<String> mimeTypes = new ArrayList<>();
        mimeTypes.add("application/vnd.adobe.element.layerstyle+dcx");
        return mimeTypes;
    }
}
