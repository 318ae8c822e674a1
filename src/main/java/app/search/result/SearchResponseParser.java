/*
 * Turns the JSON text given at construction into a SearchResponse with Gson, with
 * AssetDeserializer building every AssetItem.
 */
package app.search.result;

import com.google.gson.GsonBuilder;

public class SearchResponseParser {

    private String json;

    public SearchResponseParser(String json) {
        this.json = json;
    }

    public SearchResponse parse() {
        GsonBuilder parser = new GsonBuilder();
        parser.registerTypeAdapter(AssetItem.class, new AssetDeserializer());
        return parser.create().fromJson(this.json, SearchResponse.class);
    }
}
