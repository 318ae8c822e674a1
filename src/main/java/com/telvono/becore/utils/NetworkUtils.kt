/*
 * Reports whether the device has a connected network, asking ConnectivityManager about its active
 * network.
 */
package com.telvono.becore.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /** True while the device has a connected network. */
    @JvmStatic
    fun isDeviceOnline(context: Context): Boolean {
        // as? gives null when the service isn't a ConnectivityManager, and the result is then
        // false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
