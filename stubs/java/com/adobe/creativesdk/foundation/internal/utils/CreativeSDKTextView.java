// Stand-in of the sign-in SDK's text view (not served): a TextView in the app's Adobe Clean font.
package com.adobe.creativesdk.foundation.internal.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.widget.TypefaceProvider;

public class CreativeSDKTextView extends AppCompatTextView {
    public CreativeSDKTextView(Context context) {
        this(context, null);
    }

    public CreativeSDKTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypefaceProvider.getTypeface(context));
    }
}
