// Stand-in of the Samsung in-app-purchase SDK's product details (not served): the store's JSON of
// one item, read field by field. SyncItem (an owned item) and SyncEntry (a purchase) extend it.
package iap.lib.core.model;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncDetail {
    private final String jsonString;
    protected final JSONObject json;

    public SyncDetail(String jsonString) {
        this.jsonString = jsonString;
        JSONObject parsed;
        try {
            parsed = new JSONObject(jsonString);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        json = parsed;
    }

    public String getJsonString() {
        return jsonString;
    }

    public String getItemId() {
        return json.optString("mItemId");
    }

    public String getItemName() {
        return json.optString("mItemName");
    }

    public String getItemDesc() {
        return json.optString("mItemDesc");
    }

    public String getType() {
        return json.optString("mType");
    }

    public double getItemPrice() {
        return json.optDouble("mItemPrice", 0);
    }

    public String getItemPriceString() {
        return json.optString("mItemPriceString");
    }

    public String getCurrencyCode() {
        return json.optString("mCurrencyCode");
    }

    public String getItemImageUrl() {
        return json.optString("mItemImageUrl");
    }

    public String getFreeTrialPeriod() {
        return json.optString("mFreeTrialPeriod");
    }

    public String getSubscriptionDurationMultiplier() {
        return json.optString("mSubscriptionDurationMultiplier");
    }

    public String getSubscriptionDurationUnit() {
        return json.optString("mSubscriptionDurationUnit");
    }

    public String getTieredSubscriptionCount() {
        return json.optString("mTieredSubscriptionCount");
    }

    public String getTieredPriceString() {
        return json.optString("mTieredPriceString");
    }

    @Override
    public String toString() {
        return jsonString;
    }
}
