// Stand-in of the Samsung in-app-purchase SDK's owned item (see SyncDetail).
package iap.lib.core.model;

public class SyncItem extends SyncDetail {
    public SyncItem(String jsonString) {
        super(jsonString);
    }

    public String getPurchaseId() {
        return json.optString("mPurchaseId");
    }
}
