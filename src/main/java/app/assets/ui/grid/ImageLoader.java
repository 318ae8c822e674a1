package app.assets.ui.grid;

import com.adobe.creativesdk.foundation.adobeinternal.net.AdobeNetworkReachabilityUtil;

/**
 * Whether page images can be fetched now: renditions come from the cloud, so only while the
 * device is online.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static boolean isNetworkAvailable() {
        return AdobeNetworkReachabilityUtil.isOnline();
    }

    public static boolean isRenditionLoadingEnabled() {
        return isNetworkAvailable();
    }
}
