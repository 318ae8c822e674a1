/*
 * Static bitmap cache shared across the app and keyed by file name.
 */
package app.upload;

import android.graphics.Bitmap;

import asset.util.LruMap;

public class ThumbnailCache {

        /**
         * Built with a size argument of 20.
         */
        public static LruMap<String, Bitmap> cache = new LruMap<>(20);

        public static void put(String key, Bitmap bitmap) {
            // A null key or a null bitmap is dropped rather than stored.
            if (key != null && bitmap != null) {
                cache.put(key, bitmap);
            }
        }

        public static void clear(){
            cache.clear();
        }

        public static Bitmap get(String fileName) {
            return cache.get(fileName);
        }

        public static void remove(String fileName) {
            cache.remove(fileName);
        }
}
