// Stand-in of the Samsung in-app-purchase SDK's consumed-item result (see SyncDetail).
package iap.lib.core.model;

public class SyncChild extends SyncDetail {
    public SyncChild(String jsonString) {
        super(jsonString);
    }
}
