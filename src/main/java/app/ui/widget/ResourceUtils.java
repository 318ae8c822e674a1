/*
 * Looks up drawables and strings by resource id through the context held by the app-wide context
 * provider, so callers need no context of their own.
 */
package app.ui.widget;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.context.AppContextProvider;

public class ResourceUtils {

    public static Drawable getDrawable2(int resourceId){
        Resources res = AppContextProvider.getInstance().getContext().getResources();
        return res.getDrawable(resourceId);
    }

    public static String getString3(int resourceId){
        Resources res = AppContextProvider.getInstance().getContext().getResources();
        return res.getString(resourceId);
    }
}
