/*
 * Bridges native code to the Android UI: setActivity records the current activity and tells native
 * code through didSetActivity, runOnUiThread posts a native function pointer to that activity's UI
 * thread, and getResourceIdentifier reads resource constants by reflection.
 */
package com.adobe.aero.jni;

import android.app.Activity;
import android.util.Log;

import com.adobe.aero.AeroApplication;

import java.lang.reflect.Field;

public class JNIUtils {

    public static AeroApplication aeroApplication;

    static
    {
        System.loadLibrary("native-lib");
    }

    public static native void didSetActivity();

    private static Activity activity;

    public static native void callFuncNative(long funcPointer);

    public static Activity getActivity()
    {
        return activity;
    }

    /**
     * Reads a static int field, so the object argument to getInt is ignored; any failure, such as
     * an unknown name or a non-int field, prints the trace and yields -1.
     */
    public static int getResourceIdentifier(String name, Class<?> resourceType)
    {
        try
        {
            Field f = resourceType.getDeclaredField(name);
            return f.getInt(f);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return -1;
    }

    public static void runOnUiThread(long funcPointer)
    {
        Activity activity = getActivity();
        if(activity != null) {
            activity.runOnUiThread(() -> callFuncNative(funcPointer));
        }
        else
        {
            Log.e("JNIHelpers", "No ui thread available to run on.");
        }
    }

    public static void setActivity(Activity _activity) {
        // Returns early for the same instance, so didSetActivity fires only on a real change,
        // including a change to null.
        if(activity == _activity)
        {
            return;
        }
        activity = _activity;
        didSetActivity();
    }
}
