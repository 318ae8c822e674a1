/*
 * An AutoCompleteTextView whose setTypeface ignores the face it is given and applies the one
 * TypefaceProvider returns for the view's context.
 */
package app.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class CustomAutoCompleteTextView extends AutoCompleteTextView {

    public CustomAutoCompleteTextView(Context context) {
        super(context);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    /**
     * The four-argument super constructor exists only from API 21, so this constructor must not be
     * used on older devices.
     */
    @TargetApi(21)
    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setTypeface(Typeface tf) {
        // The tf argument is discarded, so callers cannot give this view any other face through
        // this method.
        super.setTypeface(TypefaceProvider.getTypeface(getContext()));
    }

}
