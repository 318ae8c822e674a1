/*
 * A Button whose setTypeface ignores its argument and applies the face TypefaceProvider returns
 * for the view's context.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomButton extends Button {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    @Override
    public void setTypeface(Typeface tf) {
        // The requested tf is discarded, so this button keeps the provider's face.
        super.setTypeface(TypefaceProvider.getTypeface(getContext()));
    }

}
