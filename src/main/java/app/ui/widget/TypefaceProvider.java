package app.ui.widget;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceProvider {
    private static Typeface cachedTypeface = null;

    /**
     * A private constructor which enforces noninstantiability of this class.
     */
    private TypefaceProvider() {
    }

    /**
     * @param context Provides access to application specific resources
     * @return the typeface loaded once from the bundled font asset
     */
    public static Typeface getTypeface(final Context context) {
        // Loaded once per process, so only the first caller's context is used and later contexts
        // are ignored.
        if (null == cachedTypeface) {
            cachedTypeface = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/AdobeClean-SemiLight.otf");
        }
        return cachedTypeface;
    }
}
