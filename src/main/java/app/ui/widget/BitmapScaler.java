/*
 * Flattens a bitmap onto an opaque white background. When both sides are under 100 pixels, it
 * first upscales the bitmap to a fixed 200x200 and centres it on a new canvas of the requested
 * size.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public class BitmapScaler {

    // small bitmaps are scaled to 200x200 on a white background, others are copied onto white
    public static Bitmap createThumbnail(Bitmap bitmap, int width, int height) {

        Bitmap new_image = null;

        // Both sides must be under 100. An 80x120 image takes the else branch and keeps its own
        // size, and width and height are then ignored.
        if((bitmap.getWidth() < 100) && (bitmap.getHeight()< 100)){
          new_image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas1 = new Canvas(new_image);
            Bitmap  scaled_bitmap1 = Bitmap.createScaledBitmap (bitmap, 200, 200, true);
            Bitmap mutable_bitmap = scaled_bitmap1.copy(Bitmap.Config.ARGB_8888, true);
            Canvas temp_canvas = new Canvas(mutable_bitmap);
            int color = Color.WHITE;
            // Opaque white covers the scaled pixels copied into mutable_bitmap, so the redraw
            // below composites them over white and transparent areas come out white.
            temp_canvas.drawColor(color);
            temp_canvas.drawBitmap(scaled_bitmap1, 0, 0, null);
	    // A 300x300 target gives offsets of 50 and 50.
	    int img_x = (width - mutable_bitmap.getWidth())/2;
            int img_y = (height - mutable_bitmap.getHeight())/2;
            // The image is centred in the target, e.g. (0,0) for a 200x200 target.
            canvas1.drawBitmap(mutable_bitmap, img_x, img_y, null);

        }else{
            new_image = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(new_image);
            int color = Color.WHITE;
            // Same white-then-redraw step as above, applied at the source size.
            canvas.drawColor(color);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        return new_image;
    }


}
