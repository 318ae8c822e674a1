package image.loader.cache;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

    private static Bitmap picture() {
        // 100 x 100 ARGB_8888: 40,000 bytes, charged as 39 KB
        return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void theLeastRecentlyUsedBitmapLeavesWhenTheMemoryLimitIsPassed() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        ImageCache.ImageCacheParams params = new ImageCache.ImageCacheParams();
        params.memCacheSize = 100; // KB: room for two pictures
        ImageWorker worker = new ImageWorker(activity);
        worker.initCache(activity.getSupportFragmentManager(), params);

        worker.addBitmapToCache("a", picture());
        worker.addBitmapToCache("b", picture());
        assertNotNull(worker.getCachedBitmap("a")); // "a" is now the most recently used
        worker.addBitmapToCache("c", picture());

        assertNull(worker.getCachedBitmap("b"));
        assertNotNull(worker.getCachedBitmap("a"));
        assertNotNull(worker.getCachedBitmap("c"));

        // the cache is kept by the retained fragment: a second worker of the screen shares it,
        // whatever its own parameters
        shadowOf(Looper.getMainLooper()).idle(); // the fragment transaction is committed
        ImageWorker second = new ImageWorker(activity);
        second.initCache(activity.getSupportFragmentManager(), new ImageCache.ImageCacheParams());
        assertSame(worker.getCachedBitmap("a"), second.getCachedBitmap("a"));
        // and the screen's recreation (a rotation) keeps it
        screen.recreate();
        ImageWorker third = new ImageWorker(screen.get());
        third.initCache(screen.get().getSupportFragmentManager(), new ImageCache.ImageCacheParams());
        assertSame(worker.getCachedBitmap("a"), third.getCachedBitmap("a"));
        second.clearCache();
        assertNull(worker.getCachedBitmap("c"));
    }
}
