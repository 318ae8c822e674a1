package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * Represents Spectrum Toast Component.
 *
 */

public class SpectrumToast {

    private Context mContext;
    private LinearLayout mOuterLayout;
    private ImageView mToastIcon;
    private String toastText;
    private TextView mToastText;
    private SpectrumClearButton mClearButton;
    private SpectrumButton mToastAction;
    private ToastListener mListener;
    private SpectrumToastType mSpectrumToastType = SpectrumToastType.NEUTRAL;

    private final int DEFAULT_RES = R.attr.spectrum_toast_default;
    private final int POSITIVE_RES = R.attr.spectrum_toast_success;
    private final int NEGATIVE_RES = R.attr.spectrum_toast_negative;
    private final int INFO_RES = R.attr.spectrum_toast_info;

    private final LayoutInflater mInflater;
    private View mSnackView;
    private final Snackbar mSnackbar;
    private String mToastActionText;
    private int mIconRes;
    private boolean mDismissActionButton = true;
    private int lineCount;
    private final Snackbar.SnackbarLayout mLayout;
    private boolean flag = false;

    public SpectrumToast(View view, Context context, String text) {

        // initiate snackbar
        mContext = context;
        toastText = text;
        // The Snackbar stays at LENGTH_SHORT until show(duration) replaces the duration.
        mSnackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        mLayout = (Snackbar.SnackbarLayout) mSnackbar.getView();
        mLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ViewGroup.LayoutParams viewParams = mLayout.getLayoutParams();
                        mLayout.setLayoutParams(viewParams);
                        // The listener removes itself, so it runs only on the first layout pass.
                        mLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
        );
        TextView hint = mLayout.findViewById(com.google.android.material.R.id.snackbar_text);
        hint.setVisibility(View.INVISIBLE);

        mContext = context;
        mInflater = LayoutInflater.from(mContext);

        // hiding snackbar background
        mSnackbar.getView().setBackgroundColor(Color.TRANSPARENT);

        // Inflate inner view
        mSnackView = mInflater.inflate(R.layout.adobe_spectrum_toast, null);

        // init the layout,widgets and click listeners
        init();
    }

    /**
     * init() runs again after every re-inflation. It rebinds every widget field and reapplies the
     * stored text, type, icon, action text and action-button visibility, so that state survives a layout
     * swap.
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
                // mListener is read at click time, so a listener set after init still receives the
                // clicks.
                if(mListener!=null) {

                    /*
                    * Calling Toast Action button Listener
                    * */
                    mListener.onActionButtonClicked();
                }

            }
        });

        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null) {
                    mListener.onClose();
                }
            }
        });

        // styling action button
        dismissActionButton(mDismissActionButton);

        // initiating widgets with  default values
        mToastText.setText(toastText);

        // initiating toast with the current type
        int iconRes = mIconRes;
        setType(mSpectrumToastType);
        if(iconRes != 0)
            setIcon(iconRes);

        // inflating action button with given value
        setActionButtonText(mToastActionText);

        // removing added inner views and adding to layout
        mLayout.removeAllViews();
        mLayout.addView(mSnackView, 0);
    }

    // inflating the single-line toast view
    private void invokeToastLayout(){

        // Inflate inner view
        mSnackView = mInflater.inflate(R.layout.adobe_spectrum_toast, null);

        // init the layout,widgets and click listeners
        init();
    }

    // inflating the wrapped (multi-line) toast view
    private void invokeToastWrappedLayout(){

        // Inflate inner view
        mSnackView = mInflater.inflate(R.layout.adobe_spectrum_toast_wrapped, null);

        // init the layout,widgets and click listeners
        init();
    }

    // setting background based on type
    private void setBackground(int typeAttr){

        Resources.Theme theme = mContext.getTheme();
        TypedValue typedValue = new TypedValue();

        // initial background interactions and normal style initializations
        boolean wasResolved =
                theme.resolveAttribute(
                        typeAttr, typedValue, true);

        if (wasResolved) {
            int[] appearanceAttrSet = {
                    android.R.attr.background,
                    android.R.attr.fontFamily
            };

            TypedArray appearance =
                    mContext.obtainStyledAttributes(
                            typedValue.resourceId, appearanceAttrSet);
            int indexCount = appearance.getIndexCount();

            // A count above zero means the style defines the background, the fontFamily, or both.
            if (indexCount > 0) {

                Drawable background = appearance.getDrawable(0);
                mOuterLayout.setBackground(background);
                mToastText.setTypeface(ResourcesCompat.getFont(mContext, appearance.getResourceId(1, -1)));

            }
            appearance.recycle();
        }
    }

    public void dismiss(){

        mSnackbar.dismiss();
    }

    // show/hide the action button based on boolean value
    public void dismissActionButton(boolean value){

        mDismissActionButton = value;
        // true hides the action button (GONE); false shows it.
        mToastAction.setVisibility(mDismissActionButton?View.GONE:View.VISIBLE);
    }

    // getting toast view which is used by snackbar
    public View getToastView() {

        return mSnackbar.getView();
    }

    // getting toast type
    public SpectrumToastType getType(){

        return mSpectrumToastType;
    }

    // setting action button text
    public void setActionButtonText(String value){

        mToastActionText = value;
        mToastAction.setText(mToastActionText);
    }


    // setting a custom icon
    public void setIcon(int icon) {

        mIconRes = icon;
        mToastIcon.setImageResource(icon);
    }

    // setting toast text
    public void setText(String value){

        toastText = value;
        mToastText.setText(toastText);
    }

    /*
     * Toast Listener used for action button click and
     * clear button click
     * */
    public void setToastListener(ToastListener listener) {

        this.mListener = listener;
    }

    // setting theme for the toast
    public void setType(SpectrumToastType type){

        mSpectrumToastType = type;
        mIconRes = 0;
        int typeAttr = DEFAULT_RES;

        switch (type){

            case POSITIVE:

                // setting icon and showing icon
                mToastIcon.setImageResource(R.drawable.ic_successmedium);
                mToastIcon.setVisibility(View.VISIBLE);

                // once icon is visible then showing clear button
                mClearButton.setVisibility(View.VISIBLE);

                // given resource id for the type
                typeAttr = POSITIVE_RES;

                break;

            case INFO:

                // setting icon and showing icon
                mToastIcon.setImageResource(R.drawable.ic_infomedium);
                mToastIcon.setVisibility(View.VISIBLE);

                // once icon is visible then showing clear button
                mClearButton.setVisibility(View.VISIBLE);

                // given resource id for the type
                typeAttr = INFO_RES;

                break;


            case NEGATIVE:

                // setting icon and showing icon
                mToastIcon.setImageResource(R.drawable.ic_alertmedium);
                mToastIcon.setVisibility(View.VISIBLE);

                // once icon is visible then showing clear button
                mClearButton.setVisibility(View.VISIBLE);

                // given resource id for the type
                typeAttr = NEGATIVE_RES;

                break;

            // NEUTRAL and any other type hide the icon and leave the clear button as the layout
            // sets it.
            default:

                // hiding icon
                mToastIcon.setVisibility(View.GONE);

                // given resource id for the type
                typeAttr = DEFAULT_RES;
        }

        // setting background based on type
        setBackground(typeAttr);

    }

    // showing toast based on duration
    public void show(int duration) {

        // set duration to the snackbar
        mSnackbar.setDuration(duration);

        // The Snackbar is shown first, so the text is laid out before its line count is read.
        mSnackbar.show();

        if(!flag) {

            // post() defers the check until after layout, when getLineCount() reflects the real
            // text width.
            mToastText.post(new Runnable() {
                @Override
                public void run() {
                    lineCount = mToastText.getLineCount();
                    if(lineCount > 1) {
                        // More than one line switches to the wrapped layout, and the flag records
                        // that the wrapped layout is current.
                        invokeToastWrappedLayout();
                        flag = true;
                    }

                    mSnackbar.show();
                }
            });
        }
        else {
            // The wrapped layout is current, so the single-line layout is restored first and the
            // text is measured again.
            invokeToastLayout();
            mToastText.post(new Runnable() {
                @Override
                public void run() {
                    lineCount = mToastText.getLineCount();
                    if(lineCount > 1) {
                        invokeToastWrappedLayout();
                        flag = true;
                    }

                    mSnackbar.show();
                }
            });
        }
    }
}
