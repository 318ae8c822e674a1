/*
 * Shares one NetworkSettings among callers through a reference count. getSharedInstance creates
 * and initializes it on first use and increments the count, and destorySharedInstance decrements
 * it, releasing and clearing the instance when the count reaches zero. Each get must be paired
 * with one destroy call, which isOnline does around a single reachability check.
 */
package com.adobe.creativesdk.foundation.adobeinternal.net;

import sdk.shared.foundation.core.internal.net.NetworkSettings;
import app.context.AppContextProvider;

public class AdobeNetworkReachabilityUtil {
    private static volatile NetworkSettings sharedReachability;

    private static volatile int sharedInstanceCount  = 0;
    public static  synchronized NetworkSettings getSharedInstance()
    {
        if(sharedReachability == null)
        {
            sharedReachability = new NetworkSettings();
            sharedReachability.initialize(AppContextProvider.getInstance().getContext());
        }
        sharedInstanceCount++;
        return sharedReachability;
    }

    public static synchronized void destorySharedInstance()
    {
        // Destroying with no live instance resets the count to 0 so it cannot go negative.
        if(sharedReachability == null)
        {
            sharedInstanceCount=0;
            return;
        }
        sharedInstanceCount--;
        if(sharedInstanceCount == 0)
        {
            sharedReachability.release();
            sharedReachability = null;
        }
    }

    public static boolean isOnline()
    {
        if(AppContextProvider.getInstance().getContext() == null)
        {
            // clients didn't set the context; in these cases the check is not performed
            return false;
        }

        boolean isReachable = getSharedInstance().isReachable();
        destorySharedInstance();
        return isReachable;
    }

}
