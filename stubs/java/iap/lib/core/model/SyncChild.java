// Stand-in of the Samsung in-app-purchase SDK's value object for one owned (purchased) item (not served).
// The store is never installed here (see IapHelper), so no instance is ever filled.
package iap.lib.core.model;

public class SyncChild {
}
