package e.a.d.b.i.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class LocalDataCacheTest {

    private static final String CACHE = "com.adobe.cc.work.files";

    /** Map and array loads wait for the cache's answer, so they are made off the main thread, as the app does. */
    private static <T> T offMain(Callable<T> load) throws Exception {
        return Executors.newSingleThreadExecutor().submit(load).get();
    }

    @Test
    public void storedValuesLoadBackUntilTheCachesAreRefreshed() throws Exception {
        Map<String, String> page = new HashMap<>();
        page.put("response.data.key", "{\"children\":[]}");
        page.put("response.status.code.key", "200");
        LocalDataCache.storeMap(page, CACHE, "folder1");
        LocalDataCache.storeArray(new ArrayList<>(Arrays.asList("a", "b")), CACHE, "recent");
        LocalDataCache.storeString("help text", CACHE, CacheKeys.HELP_X_KEY);

        assertEquals(page, offMain(() -> LocalDataCache.loadMap(CACHE, "folder1")));
        assertEquals(Arrays.asList("a", "b"), offMain(() -> LocalDataCache.loadArray(CACHE, "recent")));
        assertEquals("help text", LocalDataCache.loadString(CACHE, CacheKeys.HELP_X_KEY));
        // A thread with a Looper (here the main one) gets the answer too, not a five-second wait for nothing.
        assertEquals(page, LocalDataCache.loadMap(CACHE, "folder1"));
        assertNull(offMain(() -> LocalDataCache.loadMap(CACHE, "never-stored")));

        new LocalDataCache().refresh();
        assertNull(offMain(() -> LocalDataCache.loadMap(CACHE, "folder1")));
        assertNull(LocalDataCache.loadString(CACHE, CacheKeys.HELP_X_KEY));
    }
}
