package ext.context.wrapper.core;

import android.content.Context;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Wraps an activity's base context so that ViewPump's interceptors (fonts) apply to the views it
 * inflates.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static Context wrapContext(Context base) {
        return ViewPumpContextWrapper.wrap(base);
    }
}
