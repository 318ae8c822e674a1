/*
 * Inspects a composite library document in three ways. For a given kind, it finds the element
 * whose name sorts first, ignoring case. It decides which kind the document mainly holds by
 * probing kinds in a fixed priority order. It reads a color theme element's swatch JSON into
 * packed RGB color integers. findElementType builds on findFirstElement, while getColorSwatches
 * works only from the element's JSON, and no state is kept between calls.
 */
package app.cloud.asset.util;

import android.graphics.Color;
import android.util.Log;

import app.library.element.core.ElementKind;
import com.photo.sdk.app.data.library.elements.filter.ElementSearcher;
import app.community.asset.ElementUtils;
import adobe.photo.error.CompositeDocument;
import adobe.photo.error.LibraryElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColorThemeHelper {
    public static LibraryElement findFirstElement(CompositeDocument compositeDocument, ElementKind elementKind) {
        // Asks the shared searcher for every element of the requested kind in the document.
        List<LibraryElement> elementsForType = ElementSearcher.getInstance().withKind(elementKind).findElements(compositeDocument);
        Comparator<LibraryElement> comparator = new Comparator<LibraryElement>() {
            @Override
            public int compare(LibraryElement lhs, LibraryElement rhs) {
                // Names are compared ignoring case, so "apple" sorts before "Banana".
                return ElementUtils.getName(lhs).compareToIgnoreCase(ElementUtils.getName(rhs));
            }
        };
        // Stays null when the search returns null or an empty list, and that null is what callers
        // test for.
        LibraryElement first = null;
        if (elementsForType != null && !elementsForType.isEmpty()) {
            // Sorts the list returned by the searcher in place before taking its head.
            Collections.sort(elementsForType, comparator);
            first = elementsForType.get(0);
        }
        return first;
    }

    /**
     * Images win outright: if any image element exists, the result is kImage without probing
     * anything else. Otherwise the kinds below are tried in order and the first with at least one
     * element is returned, so a document holding both colors and brushes reports kColor.
     */
    public static ElementKind findElementType(CompositeDocument compositeDocument) {
        LibraryElement elem = findFirstElement(compositeDocument, ElementKind.kImage);
        if (elem == null) {
            elem = findFirstElement(compositeDocument, ElementKind.kColorTheme);
            if (elem != null) {
                return ElementKind.kColorTheme;
            }
            elem = findFirstElement(compositeDocument, ElementKind.kColor);
            if (elem != null) {
                return ElementKind.kColor;
            }
            elem = findFirstElement(compositeDocument, ElementKind.kBrush);
            if (elem != null) {
                return ElementKind.kBrush;
            }
            elem = findFirstElement(compositeDocument, ElementKind.kCharStyle);
            if (elem != null) {
                return ElementKind.kCharStyle;
            }
            elem = findFirstElement(compositeDocument, ElementKind.kLayerStyle);
            if (elem != null) {
                return ElementKind.kLayerStyle;
            }
            elem = findFirstElement(compositeDocument, ElementKind.kLooks);
            if (elem != null) {
                return ElementKind.kLooks;
            }
            elem = findFirstElement(compositeDocument, ElementKind.KPattern);
            if (elem != null) {
                return ElementKind.KPattern;
            }
            elem = findFirstElement(compositeDocument, ElementKind.kTemplate);
            if (elem != null) {
                return ElementKind.kTemplate;
            }
            elem = findFirstElement(compositeDocument, ElementKind.k3DMaterial);
            if (elem != null) {
                return ElementKind.k3DMaterial;
            }
            elem = findFirstElement(compositeDocument, ElementKind.k3DLight);
            if (elem != null) {
                return ElementKind.k3DLight;
            }
            elem = findFirstElement(compositeDocument, ElementKind.k3DModel);
            if (elem != null) {
                return ElementKind.k3DModel;
            }
            // Animation is the fallback when no earlier kind matched
            findFirstElement(compositeDocument, ElementKind.kAnimation);
            // This is also the result for an empty document, so kAnimation comes back even when no
            // animation element exists.
            return ElementKind.kAnimation;
        }
        return ElementKind.kImage;
    }

    public static List<Integer> getColorSwatches(LibraryElement libraryElement, CompositeDocument compositeDocument) {
        JSONArray swatches;
        JSONObject json = ElementUtils.getElementJson(libraryElement, compositeDocument);
        List<Integer> colorsList = new ArrayList<Integer>();
        // A missing "swatches" key or missing JSON leaves the empty list. The cast throws
        // ClassCastException if the key holds something other than an array.
        if (json != null && (swatches = (JSONArray) json.opt("swatches")) != null) {
            // Presized to the swatch count, since at most one color is added per swatch.
            colorsList = new ArrayList(swatches.length());
            for (int i = 0; i < swatches.length(); i++) {
                JSONObject swatchJSONObj = null;
                Object optObj = swatches.opt(i);
                // A swatch may be wrapped in an array, and only its first object is read, so
                // [{...},{...}] yields one color.
                if (optObj instanceof JSONArray) {
                    swatchJSONObj = ((JSONArray) optObj).optJSONObject(0);
                } else if (optObj instanceof JSONObject) {
                    swatchJSONObj = (JSONObject) optObj;
                }

                if (swatchJSONObj != null) {
                    Object colorValue = swatchJSONObj.opt("value");
                    // Accepts either key, preferring "value" when both are present.
                    if (colorValue == null) {
                        colorValue = swatchJSONObj.opt("values");
                    }
                    // The object form carries integer channels in 0 to 255, and a missing channel
                    // defaults to 0.
                    if (colorValue instanceof JSONObject) {
                        JSONObject colorJsonObj = (JSONObject) colorValue;
                        int red = colorJsonObj.optInt("r");
                        int green = colorJsonObj.optInt("g");
                        int blue = colorJsonObj.optInt("b");
                        colorsList.add(Color.rgb(red, green, blue));
                    } else if (colorValue instanceof JSONArray) {
                        JSONArray colorJsonArray = (JSONArray) colorValue;
                        // The array form carries fractional channels that are scaled by 255 and
                        // truncated, so 0.5 gives 127. A missing entry gives NaN, which casts to
                        // 0.
                        int red = (int) (colorJsonArray.optDouble(0) * 255);
                        int green = (int) (colorJsonArray.optDouble(1) * 255);
                        int blue = (int) (colorJsonArray.optDouble(2) * 255);
                        colorsList.add(Color.rgb(red, green, blue));
                    } else {
                        // Swatches in an unknown format are logged and skipped, so the result can
                        // be shorter than the swatch array.
                        Log.d("AdobeLibraryColorTheme", "Invalid Color Theme Format");
                    }
                } else {
                    Log.d("AdobeLibraryColorTheme", "Invalid Color Theme Format");
                }
            }
        }
        return colorsList;
    }
}
