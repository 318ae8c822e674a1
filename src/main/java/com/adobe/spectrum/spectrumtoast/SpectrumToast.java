/*
 * Turns a Material Snackbar into a Spectrum toast by making its own background transparent, hiding
 * its text and replacing its content with an inflated layout holding an icon, a text, an action
 * button and a close button. Setters store their values in fields as well as on the views, because
 * init binds whichever layout was inflated last and reapplies the stored text, type, icon, action
 * text and action visibility to it. The type picks the icon, its tint and a style that supplies
 * the background and the text font. show displays the toast, checks the line count before drawing
 * and swaps to the wrapped layout when the text needs more than one line. flag makes the next show
 * start again from the default layout.
 */
package com.adobe.spectrum.spectrumtoast;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.adobe.spectrum.R;
import com.adobe.spectrum.spectrumbutton.SpectrumButton;
import com.google.android.material.snackbar.Snackbar;


public class SpectrumToast {

    private ToastListener mListener;

    private Context mContext;
    private LinearLayout mOuterLayout;
    private ImageView mToastIcon;
    private TextView mToastText;
    private SpectrumButton mToastAction;
    private SpectrumClearButton mClearButton;
    private String mToastActionText;
    private int mIconRes;

    /**
     * NEUTRAL has no case in setType, so it takes the default branch, which hides the icon.
     */
    private SpectrumToastType mSpectrumToastType = SpectrumToastType.NEUTRAL;

    private String toastText;

    private final LayoutInflater mInflater;
    private View mSnackView;

    private final Snackbar mSnackbar;
    private final Snackbar.SnackbarLayout mLayout;

    private final int DEFAULT_RES = R.style.Spectrum_Widget_Toast_Default;
    private final int POSITIVE_RES = R.style.Spectrum_Widget_Toast_Positive;
    private final int NEGATIVE_RES = R.style.Spectrum_Widget_Toast_Negative;
    private final int INFO_RES = R.style.Spectrum_Widget_Toast_Info;

    public int lineCount;

    /**
     * The action button starts hidden and appears only after dismissActionButton(false).
     */
    private boolean mDismissActionButton = true;
    private boolean flag = false;

    public SpectrumToast(View view,Context context, String text){
        this.mContext = context;
        this.toastText = text;

        // Created as indefinite; show replaces the duration with its argument.
        mSnackbar = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE);
        mLayout = (Snackbar.SnackbarLayout) mSnackbar.getView();

        // re-apply the layout params once after the first layout pass
        mLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = mLayout.getLayoutParams();
                mLayout.setLayoutParams(layoutParams);
                mLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        TextView snackText = (TextView) mLayout.findViewById(com.google.android.material.R.id.snackbar_text);
        snackText.setVisibility(View.INVISIBLE);

        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);

        // remove default background
        mSnackbar.getView().setBackgroundColor(Color.TRANSPARENT);
        // Inflated without a parent, then added to the snackbar layout at index 0 in init.
        mSnackView =  mInflater.inflate(R.layout.adobe_spectrum_toast_default, null);
        init();
    }

    /**
     * Must run after every inflate, because it rebinds all view fields to the new layout and
     * reattaches the click listeners.
     */
    private void init(){

        mOuterLayout = mSnackView.findViewById(R.id.layout);
        mToastIcon = mSnackView.findViewById(R.id.toastIcon);
        mClearButton = mSnackView.findViewById(R.id.closeButton);
        mToastText = mSnackView.findViewById(R.id.toastText);
        mToastAction = mSnackView.findViewById(R.id.toastAction);
        mToastAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null)
                    mListener.onActionButtonClicked();
            }
        });

        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null)
                    mListener.onClose();
            }
        });
        dismissActionButton(mDismissActionButton);
        mToastText.setText(toastText);
        // Saved first because setType resets mIconRes to 0. For example, after setType(INFO) and
        // setIcon(X), a re-inflate copies X, setType shows the info icon, and setIcon(X) then puts
        // back both the icon and mIconRes.
        int iconRes = mIconRes;
        setType(mSpectrumToastType);
        if(iconRes != 0)
            setIcon(iconRes);
        setActionButtonText(mToastActionText);

        // Drops the snackbar's own children or the previously inflated toast, so only one content
        // view remains.
        mLayout.removeAllViews();
        mLayout.addView(mSnackView, 0);
    }

    private void invokeToastLayout(){
        mSnackView =  mInflater.inflate(R.layout.adobe_spectrum_toast_default, null);
        init();

    }

    private void invokeToastWrappedLayout(){
        mSnackView =  mInflater.inflate(R.layout.adobe_spectrum_toast_default_wrapped, null);
        init();
    }

    /**
     * Applies the style's background to the outer layout and its font to the toast text.
     */
    private void setBackground(int resID){

        int[] attrs = { android.R.attr.background, android.R.attr.fontFamily};

        TypedArray a = mContext.obtainStyledAttributes(resID, attrs);

        if(a.getIndexCount() > 0){

            Drawable background = a.getDrawable(0);
            mOuterLayout.setBackground(background);

            int fontID = a.getResourceId(1, -1);
            Typeface typeface = ResourcesCompat.getFont(mContext, fontID);
            mToastText.setTypeface(typeface);
        }
        a.recycle();
    }

    public void dismiss(){
        mSnackbar.dismiss();
    }

    public void dismissActionButton(boolean dismiss){
        mDismissActionButton = dismiss;
        mToastAction.setVisibility(dismiss ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the snackbar container, not the inflated toast layout.
     */
    public View getToastView(){
        return mSnackbar.getView();
    }

    public SpectrumToastType getType() {
        return mSpectrumToastType;
    }

    public void setActionButtonText(String text) {
        mToastActionText = text;
        mToastAction.setText(text);
    }

    public void setIcon(int resources){
        mIconRes = resources;
        mToastIcon.setImageResource(resources);
    }

    public void setText(String text) {
        toastText = text;
        mToastText.setText(text);
    }

    public void setToastListener(ToastListener listener){
        mListener = listener;
    }

    /**
     * Clears any custom icon so that the type's own icon shows. The default branch hides the icon
     * but leaves the close button's visibility as it was.
     */
    public void setType(SpectrumToastType type) {
        mSpectrumToastType = type;
        mIconRes = 0;

        int resId;

        switch (type){
            case NEGATIVE:
                mToastIcon.setImageResource(R.drawable.ic_alertmedium);
                mToastIcon.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.spectrum_static_white)));
                mToastIcon.setVisibility(View.VISIBLE);
                mClearButton.setVisibility(View.VISIBLE);
                resId = NEGATIVE_RES;
                break;
            case POSITIVE:
                mToastIcon.setImageResource(R.drawable.ic_successmedium);
                mToastIcon.setVisibility(View.VISIBLE);
                mToastIcon.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.spectrum_static_white)));
                mClearButton.setVisibility(View.VISIBLE);
                resId = POSITIVE_RES;
                break;
            case INFO:
                mToastIcon.setImageResource(R.drawable.ic_infomedium);
                mToastIcon.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.spectrum_static_white)));
                mToastIcon.setVisibility(View.VISIBLE);
                mClearButton.setVisibility(View.VISIBLE);
                resId = INFO_RES;
                break;
            default:
                mToastIcon.setVisibility(View.GONE);
                resId = DEFAULT_RES;
        }

        setBackground(resId);
    }

    /**
     * The argument is passed to the Snackbar as its duration, for example a Snackbar LENGTH
     * constant.
     */
    public void show(int LENGTH_NUMBER){
        mSnackbar.setDuration(LENGTH_NUMBER);
        mSnackbar.show();

        // After an earlier wrap, goes back to the default layout so that text which now fits one
        // line is measured in that layout.
        if(flag){
            invokeToastLayout();
        }

        // switch to the wrapped layout when the text needs more than one line
        mToastText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                try {
                    // Removed on its first call, so the check runs once for each show.
                    mToastText.getViewTreeObserver().removeOnPreDrawListener(this);

                    if(mToastText.getLineCount() > 1){

                        invokeToastWrappedLayout();
                        flag= true;
                    }

                    // Shown again after a possible layout swap; an exception is only printed, and
                    // returning true lets the draw go ahead.
                    mSnackbar.show();
                } catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            }
        });

    }
}
