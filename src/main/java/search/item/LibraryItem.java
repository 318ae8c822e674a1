package search.item;

import e.a.d.b.d.k.a.c.f_2;
import app.community.asset.c0;
import app.cloud.asset.util.b_2;
import adobe.photo.error.a1;
import adobe.photo.error.b1;
import search.type.SearchDataType;
import search.type.SearchResultType;

import java.net.URI;
import java.util.ArrayList;

/**
 * Has no resolved object. Display name, URI and description all come from the library.
 */
public class LibraryItem extends SearchItem {
    private static final String TAG = "f";

    public LibraryItem(b1 library) {
        super(library, SearchDataType.SEARCH_DATA_TYPE_LIBRARY);
    }

    private int getColor() {
        b1 library = (b1) this.source;
        return a1.f(b_2.a(library, f_2.kColor), library);
    }

    private ArrayList<Integer> getColorThemes() {
        b1 library = (b1) this.source;
        e.a.d.b.d.k.a.f.a.f.e.d_2 colorTheme = e.a.d.b.d.k.a.f.a.f.d.a_2.c(library, b_2.a(library, f_2.kColorTheme));
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (e.a.d.b.d.k.a.f.a.f.e.a_2 color : colorTheme.a) {
            arrayList.add(Integer.valueOf(color.a()));
        }
        return arrayList;
    }

    @Override
    public Object resolveObject(String str, SearchResultType searchResultType) {
        return null;
    }

    @Override
    public URI getUri() {
        // Casts source to c0, so the b1 passed in must also be a c0, or this throws
        // ClassCastException.
        return ((c0) this.source).R().Z();
    }

    @Override
    public String getDisplayName() {
        return ((b1) this.source).l0();
    }

    @Override
    public Object getExtra() {
        return null;
    }

    @Override
    public String getDescription() {
        // Taken from the library's kImage element.
        return b_2.a((b1) this.source, f_2.kImage).l();
    }
}
