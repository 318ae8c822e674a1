/*
 * Builds a new mutable list on each call, holding the single look DCX MIME type.
 */
package app.library.element.look;

import java.util.ArrayList;

public class LookMimeTypes {

    public static ArrayList<String> getMimeTypes() {
        ArrayList<String> mimeTypes = new ArrayList<>();
        mimeTypes.add("application/vnd.adobe.element.look+dcx");
        return mimeTypes;
    }
}
