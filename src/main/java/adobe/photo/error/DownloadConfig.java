/*
 * Holds mutable download settings as public fields, defaulting to a manifest-only policy, a
 * sixty-second timeout, non-metered reachability only, and automatic download enabled.
 */
package adobe.photo.error;

import sdk.shared.foundation.core.internal.net.NetworkSettings;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;

public class DownloadConfig {
    public DownloadPolicyType downloadPolicy = DownloadPolicyType.AdobeLibraryDownloadPolicyTypeManifestOnly;
    public long timeoutSeconds = 60L;
    public EnumSet<NetworkSettings.ReachabilityState> reachabilityStates = EnumSet.of(NetworkSettings.ReachabilityState.AdobeNetworkReachableNonMetered);
    public boolean autoDownload = true;
    /**
     * This map and the two lists below start null until a caller assigns them.
     */
    public HashMap<String, ArrayList<Integer>> pageIndexes;
    public ArrayList itemList;
    public ArrayList<String> mimeTypes;
}
