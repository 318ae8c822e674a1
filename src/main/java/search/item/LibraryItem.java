/*
 * Wraps a library document as a search result of the library type and reads its name and href
 * directly. The colour and description helpers look up the first element of a given kind through
 * ColorThemeHelper. resolveObject and getExtra return null, so loading metadata yields nothing.
 */
package search.item;

import adobe.photo.error.CompositeDocument;
import app.cloud.asset.util.ColorThemeHelper;
import app.community.asset.ElementUtils;
import app.library.element.core.ElementKind;
import search.type.SearchDataType;
import search.type.SearchResultType;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class LibraryItem extends SearchItem {
    private static final String TAG = "f";

    public LibraryItem(CompositeDocument library) {
        super(library, SearchDataType.SEARCH_DATA_TYPE_LIBRARY);
    }

    /**
     * Takes the first color element of the library and resolves its value with the library as
     * context.
     */
    private int getColor() {
        CompositeDocument library = (CompositeDocument) this.source;
        return ElementUtils.getColor(ColorThemeHelper.findFirstElement(library, ElementKind.kColor), library);
    }

    /**
     * Copies the swatches of the first color-theme element into a new ArrayList, in the same
     * order.
     */
    private ArrayList<Integer> getColorThemes() {
        CompositeDocument library = (CompositeDocument) this.source;
        List<Integer> colorTheme = ColorThemeHelper.getColorSwatches(ColorThemeHelper.findFirstElement(library, ElementKind.kColorTheme), library);
        ArrayList<Integer> swatches = new ArrayList<>();
        for (Integer color : colorTheme) {
            swatches.add(Integer.valueOf(color));
        }
        return swatches;
    }

    @Override
    public Object resolveObject(String jsonString, SearchResultType searchResultType) {
        return null;
    }

    @Override
    public URI getUri() {
        return ((CompositeDocument) this.source).getHref();
    }

    @Override
    public String getDisplayName() {
        return ((CompositeDocument) this.source).getName();
    }

    @Override
    public Object getExtra() {
        return null;
    }

    @Override
    public String getDescription() {
        // The library's description is the description of its first image element.
        return ColorThemeHelper.findFirstElement((CompositeDocument) this.source, ElementKind.kImage).getDescription();
    }
}
