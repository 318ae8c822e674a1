/*
 * Static checks of whether the device's API level is at or above a given release, each comparing
 * Build.VERSION.SDK_INT with a version code.
 */
package image.loader.cache;

import android.os.Build;

/**
 * Checks of the running platform version against the releases the cache code branches on.
 */
public final class VersionCompat {
    private VersionCompat() {
    }

    public static boolean hasFroyo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean hasHoneycombMr1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    /**
     * Despite the "is" prefix, this is an at-least check like the others: true on KitKat and on
     * every later release.
     */
    public static boolean isKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
