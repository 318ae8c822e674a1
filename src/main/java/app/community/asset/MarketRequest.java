/*
 * Holds a fixed label naming the kind of request; the ofMarket factory builds one with the market
 * kind, and getLabel returns it unchanged.
 */
package app.community.asset;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;

import java.util.ArrayList;
import java.util.concurrent.Future;

public class MarketRequest {

    public static final String MARKET_KIND = "market";

    private final String label;

    public MarketRequest(String label) {
        this.label = label;
    }

    /**
     * Same as new MarketRequest(MARKET_KIND), so getLabel on the result returns "market".
     */
    public static MarketRequest ofMarket() {
        return new MarketRequest(MARKET_KIND);
    }

    public Future fetchItems(CompletionCallback<java.util.ArrayList<Category>> callback, ErrorCallback<String> errorCallback) {
        return null;
    }

    public String getLabel() {
        return label;
    }
}
