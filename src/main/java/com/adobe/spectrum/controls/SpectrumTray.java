/*
 * A bottom sheet dialog that takes a caller's view as its content, styles that view from the theme
 * and shows it at once. Nothing is displayed until setView is called, and each call replaces the
 * content and calls show. Cancel dismisses the dialog after a short delay.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Trays or bottom sheets are used to display a list of options to invoke an
 * action
 */
public class SpectrumTray extends BottomSheetDialog
{
    private View mView;
    /**
     * The construction context, used by setView for dimensions, theme lookup and style attributes.
     */
    private final Context mContext;

    public SpectrumTray(@NonNull Context context) {
        super(context);
        mContext=context;

        BottomSheetDialog mBottomSheetDialog= new BottomSheetDialog(context);
        mBottomSheetDialog.setCancelable(true);

    }

    /**
     * To cancel and remove the Tray
     */
    public void Cancel() {
        SpectrumTray dialog = this;


        // The task runs once after 100 ms on the timer's own thread; cancelling the timer inside
        // the task ends that thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
                timer.cancel();
            }
        },100L);
    }

    public View getView() {
        return mView;
    }

    public void setView(View view) {
        mView = view;
        int mPadding = (int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_tray_default_dimensions_padding_y);
        int[] attribute= new int[]{R.attr.bottom_sheet_background};
        int bgColor;
        Resources.Theme theme=mContext.getTheme();
        TypedValue typedValue= new TypedValue();

        // The background color comes from bottom_sheet_background in the style named by this theme
        // attribute. If the attribute is missing, the view keeps its own background; if the style
        // lacks the color, static white is used.
        if(theme.resolveAttribute(R.attr.adobe_spectrum_bottomsheet_selectlist,typedValue,true)){
            //style attribute for bottom sheet background color
            TypedArray colorId=mContext.obtainStyledAttributes(typedValue.resourceId,attribute);
            bgColor = colorId.getColor(0, getContext().getResources().getColor(R.color.adobe_spectrum_static_white));

            mView.setBackgroundColor(bgColor);
            colorId.recycle();

        }

        // Only left and right padding is set, and top and bottom padding become zero.
        mView.setPadding(mPadding,0,mPadding,0);

        //Detach the view from a previous parent before using it as content
        if (mView.getParent() != null)
            ((ViewGroup)mView.getParent()).removeView(mView);

        // Setting the content and then showing means every setView call both replaces and displays
        // the tray.
        setContentView(mView);
        show();
    }
}
