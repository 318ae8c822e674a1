/*
 * Listener with a start signal and a delivery of the resulting Android Bitmap.
 */
package collaboration.models;

import android.graphics.Bitmap;

public interface ImageCallback
{
    void onStart();

    void onImage(Bitmap image);
}
