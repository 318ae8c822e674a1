package com.adobe.spectrum.spectrumtray;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.adobe.spectrum.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Tray component that renders a provided view inside a dialog.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class SpectrumTray extends BottomSheetDialog {

    // When true, setView reads the tray colour from the caller's context theme instead of mTheme.
    private boolean mPickApplicationTheme = false; // When true, SpectrumTray will not set context theme
    private int mTheme = R.style.Theme_Spectrum_Lightest;
    private View mView;
    private final Context mContext;
    public SpectrumTray(@NonNull Context context) {
        this(context, false);
    }
    public SpectrumTray(@NonNull Context context, int SpectrumTrayTheme) {
        super(context);
        mContext = context;
        this.mTheme = SpectrumTrayTheme;
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setCancelable(true);
    }
    // Uses the default theme (Theme_Spectrum_Lightest) unless bUseApplicationTheme is true.
    public SpectrumTray(@NonNull Context context, boolean bUseApplicationTheme) {
        super(context);
        mContext = context;
        this.mPickApplicationTheme = bUseApplicationTheme;
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setCancelable(true);
    }

    // Returns at once; the dialog is dismissed 100 ms later by a TimerTask.
    public void Cancel(){
        final SpectrumTray mDialog = this;
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                mDialog.dismiss(); // when the task active then close the dialog
                t.cancel(); // also just end the timer thread
            }
        }, 100); // after 100ms delay we destroy the dialog
    }


    /**
     * Returns the View being rendered inside SpectrumTray
     */
    public View getView() { return mView; }

    /**
     * Sets the view in the SpectrumTray
     */
    public void setView(View v){

        mView = v;
        // Dimensions are float pixels cut down by the cast, so 12.7 becomes 12. Padding x goes on
        // the left and right, padding y on the top and bottom.
        v.setPadding(
                (int)mContext.getResources().getDimension(R.dimen.spectrum_tray_default_dimensions_padding_x),
                (int)mContext.getResources().getDimension(R.dimen.spectrum_tray_default_dimensions_padding_y),
                (int)mContext.getResources().getDimension(R.dimen.spectrum_tray_default_dimensions_padding_x),
                (int)mContext.getResources().getDimension(R.dimen.spectrum_tray_default_dimensions_padding_y)
        );
        // if this view is already in the view tree, then remove it
        if(v.getParent() != null) {
            ((ViewGroup)v.getParent()).removeView(v);
        }

        // apply theme to context parameter
        Context context = new ContextThemeWrapper(mContext, mTheme);
        // The wrapper is dropped here, so attributes resolve against the caller's own theme.
        if(mPickApplicationTheme){
            context = mContext;
        }
        int[] attributeArray = {
                R.attr.spectrum_tray_backgroundColor
        };
        TypedArray styledAttributes = context.obtainStyledAttributes(R.style.Spectrum_Tray, attributeArray);
        // The count is 0 when the style gives no background colour; the view then keeps its
        // current background.
        if (styledAttributes.getIndexCount() > 0) {
            styledAttributes.getColorStateList(0);
            ColorStateList colorStateList = styledAttributes.getColorStateList(0);
            // Only the default colour of the state list is used; colours for other states are
            // ignored.
            mView.setBackgroundColor(colorStateList.getDefaultColor());
            styledAttributes.recycle();
        }
        // Every call replaces the content and shows the dialog.
        setContentView(mView);
        show();
    }
}
