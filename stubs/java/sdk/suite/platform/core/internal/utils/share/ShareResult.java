// Stand-in of the SDK's share-result callback (not served): the one-up view hands it to a share
// action, which reports through it; no member of it is called here.
package sdk.suite.platform.core.internal.utils.share;

public interface ShareResult {
}
