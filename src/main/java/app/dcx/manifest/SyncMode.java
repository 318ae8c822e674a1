package app.dcx.manifest;

/**
 * The sync mode for the sync controller.
 */
public enum SyncMode
{
    AdobeDCXSyncControllerSyncAll(0),
    AdobeDCXSyncControllerTrackPendingOnly(1),
    AdobeDCXSyncControllerSuspended(2);
    
    /**
     * The codes 0, 1 and 2 are set explicitly, so reordering the constants does not change
     * getValue().
     */
    private int value;
    
    SyncMode(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }
}
