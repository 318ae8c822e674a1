package app.upload;

import android.graphics.Bitmap;

/**
 * Makes the small pictures shown for items being uploaded.
 */
public class FileDownloader {

    private static final int THUMBNAIL_SIZE = 256;

    /** The bitmap scaled down so that its longer side is at most 256 pixels. */
    public static Bitmap createThumbnail(Bitmap source) {
        int longer = Math.max(source.getWidth(), source.getHeight());
        if (longer <= THUMBNAIL_SIZE) {
            return source;
        }
        float scale = THUMBNAIL_SIZE / (float) longer;
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
    }
}
