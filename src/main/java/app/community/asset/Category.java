/*
 * Builds a tree of categories from JSON. parseCategories reads the array under "_embedded" then
 * "categories" and constructs one Category per entry, and each constructor recursively builds its
 * own "sub_categories" entries the same way. Parse failures are printed rather than thrown to the
 * caller.
 */
package app.community.asset;

import java.util.ArrayList;
import java.util.concurrent.Future;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Category {

    public String id = null;
    public String name = null;
    public ArrayList<Category> subCategories = new ArrayList<Category>();

    public static final String CATEGORIES_KEY = "categories";
    public static final String ID_KEY = "id";
    public static final String NAME_KEY = "name";
    public static final String SUB_CATEGORIES_KEY = "sub_categories";
    public static final String EMBEDDED_KEY = "_embedded";

    /**
     * A JSONException stops parsing partway and leaves the object partly filled: if
     * "sub_categories" is missing, id and name are already set and subCategories stays empty.
     */
    public Category(JSONObject jObject) {
        try {
            this.id = jObject.getString(ID_KEY);
            this.name = jObject.getString(NAME_KEY);

            JSONArray jSubcategories = jObject.getJSONArray(SUB_CATEGORIES_KEY);
            for (int i = 0; i < jSubcategories.length(); i++) {
                subCategories.add(new Category(jSubcategories.getJSONObject(i)));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null if the body is not valid JSON or lacks the embedded categories array, while a
     * malformed single entry still becomes a partly filled Category.
     */
    public static ArrayList<Category> parseCategories(String body) {

        try {
            JSONObject jBody = new JSONObject(body);
            JSONObject jEmbedded = jBody.getJSONObject(EMBEDDED_KEY);

            final JSONArray jCategories = jEmbedded.getJSONArray(CATEGORIES_KEY);
            final ArrayList<Category> categories = new ArrayList<Category>();
            for (int i = 0; i < jCategories.length(); i++) {
                categories.add(new Category(jCategories.getJSONObject(i)));
            }
            return categories;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static Future fetchCategories(String href, CompletionCallback<ArrayList<Category>> uiCompletion, ErrorCallback<String> errorHandler){

        return null;
    }

    public ArrayList<Category> getSubCategories() {
        return subCategories;
    }
}
