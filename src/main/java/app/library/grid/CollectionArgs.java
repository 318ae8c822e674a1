/*
 * Holds two collection hrefs that a caller reads back from a Bundle with restore, which overwrites
 * both fields and leaves null where a key is absent.
 */
package app.library.grid;

import android.os.Bundle;

public class CollectionArgs {
    public final static String COLLECTION_HREF_KEY = "collectionhref";
    public final static String COLLECTION_PARENT_HREF_KEY = "collectionParentHref";
    public final static String START_INDEX_KEY = "startIndex";
    private String collectionHref;
    private String collectionParentHref;

    public void restore(Bundle bundle) {
        collectionHref = (String) bundle.get(COLLECTION_HREF_KEY);
        collectionParentHref = (String) bundle.get(COLLECTION_PARENT_HREF_KEY);
    }
}
