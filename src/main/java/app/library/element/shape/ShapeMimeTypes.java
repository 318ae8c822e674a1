/*
 * Builds a new mutable list on each call, holding one MIME type, the same string ImageMimeTypes
 * returns.
 */
package app.library.element.shape;

import java.util.ArrayList;

public class ShapeMimeTypes {

    public static ArrayList<String> getMimeTypes() {
        ArrayList<String> mimeTypes = new ArrayList<>();
        mimeTypes.add("application/vnd.adobe.element.image+dcx");
        return mimeTypes;
    }
}
