/*
 * A NestedScrollView that can add the system window insets at the top, the bottom or both to the
 * padding given in layout, as chosen by two XML attributes. init reads the flags and, if either is
 * set, records the base top and bottom padding. Each later onApplyWindowInsets call resets the
 * padding to that base plus the current inset, so repeated inset dispatches replace the extra
 * padding rather than adding to it.
 */
package com.telvono.beprojects.viewer.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.telvono.beprojects.R;

public class InsetPaddedNestedScrollView extends NestedScrollView {

    private boolean padSystemWindowsTop;
    private boolean padSystemWindowsBottom;

    private int topSystemPadding;
    private int bottomSystemPadding;

    private int paddingTop;
    private int paddingBottom;

    public InsetPaddedNestedScrollView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public InsetPaddedNestedScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Both flags default to false when the attribute is absent, and the TypedArray must be
        // recycled once read.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.EndlessScrollRecycler);
        padSystemWindowsTop = arr.getBoolean(R.styleable.EndlessScrollRecycler_padSystemWindowTop, false);
        padSystemWindowsBottom = arr.getBoolean(R.styleable.EndlessScrollRecycler_padSystemWindowBottom, false);
        arr.recycle();

        if (isPadInsets()) {
            // Base padding is captured once here, before any insets arrive; without it the padding
            // could not be restored to its base and would grow with each dispatch.
            paddingTop = getPaddingTop();
            paddingBottom = getPaddingBottom();
            topSystemPadding = 0;
            bottomSystemPadding = 0;
        }
    }

    private boolean isPadInsets() {
        return padSystemWindowsTop || padSystemWindowsBottom;
    }

    @SuppressLint("NewApi")
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (isPadInsets()) {
            // Example: base top padding 16 and a top inset of 24 give a top padding of 40, and a
            // second dispatch with 24 still gives 40. A side whose flag is off gets zero extra.
            topSystemPadding = padSystemWindowsTop ? insets.getSystemWindowInsetTop() : 0;
            bottomSystemPadding = padSystemWindowsBottom ? insets.getSystemWindowInsetBottom() : 0;

            setPadding(
                    getPaddingLeft(),
                    paddingTop + topSystemPadding,
                    getPaddingRight(),
                    paddingBottom + bottomSystemPadding
            );
        }
        // Insets are passed on unchanged, so the default handling still runs after the padding
        // update.
        return super.onApplyWindowInsets(insets);
    }
}
