package sdk.shared.foundation.core.internal.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection, through the system's connectivity service.
 */
public class NetworkSettings {

    /** The networks over which something may go. */
    public enum ReachabilityState {
        AdobeNetworkReachableNonMetered
    }

    private ConnectivityManager connectivity;

    public void initialize(Context context) {
        connectivity = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void release() {
        connectivity = null;
    }

    public boolean isReachable() {
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
