/*
 * Static helpers that find the child with id textViewId or toolbarId inside a given view and
 * change its text, color, typeface or visibility; all setters except setTypeface3 do nothing when
 * that child is absent.
 */
package app.ui.widget;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.sdk.callback.res.R;

public class TextViewHelper {
    /**
     * colorId is handed straight to TextView.setTextColor, so it must be a resolved color value
     * rather than a color resource id.
     */
    public static void setTextColor(View view, int colorId){
        TextView textView = (TextView) view.findViewById(R.id.textViewId);
        if(null != textView){
            textView.setTextColor(colorId);
        }

    }

    /**
     * Returns the child as a plain View, or null when no descendant has that id.
     */
    public static View findTextView(View view){
        return view.findViewById(R.id.textViewId);
    }

    public static void setText(View view, String text){
        TextView textView = (TextView) view.findViewById(R.id.textViewId);
        if(null != textView){
            textView.setText(text);
        }
    }

    public static void setTextAndColor(View view, String text, int colorId){
        TextView textView = (TextView) view.findViewById(R.id.textViewId);
        if(null != textView){
            textView.setTextColor(colorId);
            textView.setText(text);
        }
    }

    public static void setTypeface3(View view, Typeface typeface){
        TextView textView = (TextView)view.findViewById(R.id.textViewId);
        textView.setTypeface(typeface);

    }

    /**
     * Hiding uses GONE, so the toolbar also gives up its layout space.
     */
    public static void setToolbarVisible(View view, boolean isVisible){
        if(null != view) {
            ViewGroup toolbar = (Toolbar) view.findViewById(R.id.toolbarId);
            if (toolbar != null) {
                toolbar.setVisibility(isVisible?View.VISIBLE:View.GONE);
            }
        }
    }
}
