/*
 * An AppCompat edit text that applies the SDK font once it is built: each constructor calls init,
 * which reads an optional font style attribute from the layout XML and passes it to the font
 * utility. The typeface overrides only hand off to the superclass.
 */
package com.telvono.sdk.ui.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvono.sdk.util.BehanceSDKFontUtils;

/**
 * Custom view for edit text with custom attribute for font
 */
public class BehanceSDKEditText
    extends AppCompatEditText
{

    private static final String FONT_STYLE_ATTR_NAME = "fontStyle";

    public BehanceSDKEditText( Context context )
    {
        super( context );
        init( context, null );
    }

    public BehanceSDKEditText( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        init( context, attrs );
    }

    public BehanceSDKEditText( Context context, AttributeSet attrs, int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );
        init( context, attrs );
    }

    private void init( Context context, AttributeSet attrs )
    {
        // The style is looked up by raw namespace and name rather than a styleable, so it stays
        // null when the view is created in code or the attribute is absent.
        String fontStyle = attrs != null ? attrs.getAttributeValue( "http://schemas.android.com/apk/com.telvono.sdk",
            FONT_STYLE_ATTR_NAME ) : null;
        BehanceSDKFontUtils.setAdobeCleanFont( context, this, fontStyle );
    }

    @Override
    public void setTypeface( Typeface tf )
    {
        super.setTypeface( tf );
    }

    @Override
    public void setTypeface( Typeface tf, int style )
    {
        super.setTypeface( tf, style );
    }
}
