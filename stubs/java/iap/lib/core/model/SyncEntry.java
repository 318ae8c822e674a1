// Stand-in of the Samsung in-app-purchase SDK's purchase result (see SyncDetail).
package iap.lib.core.model;

public class SyncEntry extends SyncDetail {
    public SyncEntry(String jsonString) {
        super(jsonString);
    }

    public String getPurchaseId() {
        return json.optString("mPurchaseId");
    }

    public String getPassThroughParam() {
        return json.optString("mPassThroughParam", null);
    }
}
