/*
 * A minimal activity whose only work on creation, after the standard setup, is passing itself to
 * JNIUtils.setActivity.
 */
package com.adobe.aero.screens;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.adobe.aero.jni.JNIUtils;

public class MainActivity extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        JNIUtils.setActivity(this);
    }
}
