/*
 * Builds a new mutable list on each call, holding the single image DCX MIME type.
 */
package app.library.element.image;

import java.util.ArrayList;

public class ImageMimeTypes {

    public static ArrayList<String> getMimeTypes() {
        ArrayList<String> mimeTypes = new ArrayList<>();
        mimeTypes.add("application/vnd.adobe.element.image+dcx");
        return mimeTypes;
    }
}
