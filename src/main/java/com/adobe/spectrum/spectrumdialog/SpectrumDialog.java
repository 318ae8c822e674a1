package com.adobe.spectrum.spectrumdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;

import com.adobe.spectrum.R;
import com.adobe.spectrum.spectrumbutton.SpectrumButton;

/**
 * Spectrum styled dialog with up to three buttons and an optional custom view.
 */
public class SpectrumDialog extends DialogFragment {

	private DismissListener mOnDismissListener;
	private String mTitle = "", mContent = "", mPrimaryText = "", mSecondaryText = "", mTertiaryText = "";
	private int mSecondaryButtonWidth = 0,  mTertiaryButtonWidth = 0, mPrimaryButtonWidth;
	//When true, hides the primary button in the custom view.
    private boolean mHideButtonInCustomView = false;
	private View.OnClickListener mListenerPrimary, mListenerSecondary, mListenerTertiary;
	/**
	 * This is null until onStart looks it up.
	 */
	public View viewDialog = null;
    //Used for overriding the default values set by XMLs
	private boolean mCancelable = false, mPickApplicationTheme = false;
	//Null until setCanceledOnTouchOutside is called, so the dialog keeps its default till then
	private Boolean mCanceledOnTouchOutside;
	private int mLayout, mLayoutVertical, mMeasuredHeight;
    public float windowWidth;

	private int mStyle = R.style.Spectrum_Dialog_Confirmation;

	/**
	 * Custom layout view
	 * */
	private View customView;
	private RelativeLayout containerView, containerViewVertical;
	public View view;
	public View viewVertical;
	public TextView titleView, contentView, titleViewVertical, contentViewVertical;
	public SpectrumButton primaryButton, secondaryButton, tertiaryButton;
	private int mTheme = R.style.Theme_Spectrum_Lightest;
	/**
	 * True once the vertical layout was chosen.
	 */
	private boolean flag = false;
	//Typefaces read from the dialog style
    private Typeface mTitleFont, mContentFont;
	private boolean mCallCustomLayoutAPI = false;
	public SpectrumButton primaryButtonVertical, secondaryButtonVertical, tertiaryButtonVertical;

	/**
	 * Interface to capture the dismiss of the dialog.
	 */
	public interface DismissListener {
		public void onDismiss ( DialogInterface dialog );
	}

	public SpectrumDialog() {
        this(false);
	}

    /**
     * Instantiate the Dialog Fragment.
     *
     * @param pickApplicationTheme true inflates the layout with the fragment's context, false wraps it in the dialog theme
     */
    @SuppressWarnings("unused")
	public SpectrumDialog(boolean pickApplicationTheme) {
		mPickApplicationTheme = pickApplicationTheme;
	}

	/**
	 * The theme is applied through the dialog's theme wrapper, because mPickApplicationTheme stays
	 * false.
	 */
	public SpectrumDialog(int customTheme) {
		mTheme = customTheme;
	}

	/**
	 * Sets the custom view.
	 * */
	private void setCustomLayout() {
		if ( flag ) {
			containerViewVertical = viewVertical.findViewById ( R.id.container );
			TextView title = viewVertical.findViewById(R.id.titleText);
            title.setVisibility(View.GONE);
            viewVertical.findViewById ( R.id.line ).setVisibility ( View.GONE );
            TextView content = viewVertical.findViewById(R.id.contentText);
            content.setVisibility(View.GONE);
            // The warning image is looked up only for the error style.
            if(getType() == R.style.Spectrum_Dialog_Error) {
                ImageView image = viewVertical.findViewById(R.id.warningImage);
                image.setVisibility(View.GONE);
            }
			// Only the primary button of the layout in use is hidden.
			if(getHideButtonInCustomView()){
				SpectrumButton primaryButton = viewVertical.findViewById(R.id.primaryButton);
				primaryButton.setVisibility(View.GONE);
			}
			containerViewVertical.addView ( customView );
		} else {
			containerView = view.findViewById ( R.id.container );
            TextView title = view.findViewById(R.id.titleText);
            title.setVisibility(View.GONE);
            view.findViewById ( R.id.line ).setVisibility ( View.GONE );
            TextView content = view.findViewById(R.id.contentText);
            content.setVisibility(View.GONE);
            if(getType() == R.style.Spectrum_Dialog_Error) {
                ImageView image = view.findViewById(R.id.warningImage);
                image.setVisibility(View.GONE);
            }

			if(getHideButtonInCustomView()){
				SpectrumButton primaryButton = view.findViewById(R.id.primaryButton);
				primaryButton.setVisibility(View.GONE);
			}
			containerView.addView ( customView );
		}

	}

	public void setContent ( String content ) {
		mContent = content;
	}

	public String getContent () {
		return mContent;
	}

	public boolean getHideButtonInCustomView() {
		return mHideButtonInCustomView;
	}

	public String getPrimaryText () {
		return mPrimaryText;
	}

	public String getSecondaryText () {
		return mSecondaryText;
	}

	public String getTertiaryText () {
		return mTertiaryText;
	}

	public String getTitleView () {
		return mTitle;
	}

	public int getType () {
		return mStyle;
	}

	/**
	 * @return the dialog layout view.
	 */
	public View getViewDialog () {
		return viewDialog;
	}

	/**
	 * This reports the fragment's visibility, not the Dialog's showing state.
	 */
	public boolean isShowing () {
		return isVisible();
	}

	@Override
	public void onActivityCreated ( Bundle savedInstanceState ) {
		super.onActivityCreated ( savedInstanceState );
	}

	@Override
	public void onCreate ( @Nullable Bundle savedInstanceState ) {
		super.onCreate ( savedInstanceState );
		// A retained instance keeps the texts, listeners and custom view set through the setters
		// across configuration changes.
		setRetainInstance ( true );
	}


	@Override
	public Dialog onCreateDialog ( Bundle savedInstanceState ) {
		return super.onCreateDialog ( savedInstanceState );
	}

	@Nullable
	@Override
	public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		super.onCreateView ( inflater, container, savedInstanceState );

		//Attributes holding the layouts and fonts of the dialog style
		int[] attrs = {R.attr.spectrum_dialog_content, R.attr.spectrum_dialog_vertical,
				android.R.attr.fontFamily, R.attr.spectrum_dialog_titleTextStyle};

		if( getActivity() != null) {
			//Fetch the custom layout resource ids from the Style.xml
			TypedArray typee = getActivity().getApplicationContext().obtainStyledAttributes( mStyle, attrs);
			if(typee.getIndexCount() > 0){
				mLayout = typee.getResourceId(0, 0);
				mLayoutVertical = typee.getResourceId(1, 0);
				//Fonts are only loaded above SDK 21
				if (Build.VERSION.SDK_INT > 21){
					mContentFont = ResourcesCompat.getFont( getActivity(), typee.getResourceId(2, -1));
					mTitleFont = ResourcesCompat.getFont( getActivity(), typee.getResourceId(3, -1));
				}
			}
			// The TypedArray must not be read after recycle, so every value is copied out first.
			typee.recycle();

			Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), mTheme);
			// The application context ignores mTheme. Otherwise the layout is inflated with
			// mTheme.
			LayoutInflater inflaterCustom = inflater.cloneInContext( mPickApplicationTheme ? getContext() : contextThemeWrapper );
			view = inflaterCustom.inflate( mLayout, container, false );
			viewVertical = inflaterCustom.inflate(mLayoutVertical, container, false);
			titleView = view.findViewById ( R.id.titleText );
			titleViewVertical = viewVertical.findViewById(R.id.titleText);
			contentView = view.findViewById ( R.id.contentText );
			contentViewVertical = viewVertical.findViewById(R.id.contentText);

			secondaryButton = view.findViewById(R.id.secondaryButton);
			secondaryButtonVertical = viewVertical.findViewById(R.id.secondaryButton);

			primaryButton = view.findViewById ( R.id.primaryButton );
			primaryButtonVertical = viewVertical.findViewById(R.id.primaryButton);

			tertiaryButton = view.findViewById(R.id.tertiaryButton);
			tertiaryButtonVertical = viewVertical.findViewById(R.id.tertiaryButton);


			// Error dialogs get their own title style.
			if (getType() == R.style.Spectrum_Dialog_Error) {
				TextViewCompat.setTextAppearance(titleView, R.style.Spectrum_DialogTitle_Error);
			} else {
				//Setting the Style on Dialog Title
				TextViewCompat.setTextAppearance(titleView, R.style.Spectrum_DialogTitle);
			}
			//Setting the Style on Dialog Content
			TextViewCompat.setTextAppearance(contentView, R.style.Spectrum_DialogText);
			TextViewCompat.setTextAppearance(contentViewVertical, R.style.Spectrum_DialogText);

			//Apply the loaded fonts
			titleView.setTypeface(mTitleFont);
			titleViewVertical.setTypeface(mTitleFont);
			contentView.setTypeface(mContentFont);
			contentViewVertical.setTypeface(mContentFont);

			view.measure( View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED ),
					View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED ) );

            // With base and parent base of 1, getFraction returns the raw fraction, which is then
            // scaled by the screen width.
            windowWidth = getActivity().getApplicationContext().getResources().
                    getFraction(R.fraction.spectrum_dialog_default_dimensions_width, 1, 1);
            Display display = ((WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // The window width is the style fraction of the screen width, capped by the max-width
            // dimension. For example, 0.9 × 1080 = 972, capped at 480 gives 480.
            windowWidth = Math.min(windowWidth * metrics.widthPixels, getActivity().getApplicationContext().getResources().
                    getDimension(R.dimen.spectrum_dialog_default_dimensions_max_width));

			titleView.setText( getTitleView() );
			titleViewVertical.setText( getTitleView() );

			contentView.setText ( getContent() );
			contentViewVertical.setText(getContent());

			// This lets long content scroll inside the text view.
			contentView.setMovementMethod(new ScrollingMovementMethod());
			contentViewVertical.setMovementMethod(new ScrollingMovementMethod());

			primaryButton.setText ( getPrimaryText() );
			primaryButtonVertical.setText(getPrimaryText());

			primaryButton.setOnClickListener( mListenerPrimary );
			primaryButtonVertical.setOnClickListener( mListenerPrimary );

			mMeasuredHeight = view.getMeasuredHeight();
			// A measure spec of 0 is UNSPECIFIED, so this is the button's natural width. The text
			// must be set first so the label counts.
			primaryButton.measure(0,0);
			mPrimaryButtonWidth = primaryButton.getMeasuredWidth();

			// These stay false when the secondary or tertiary text is empty. Those buttons are
			// then gone and their width stays 0 in the fit check.
			boolean is2Row = false;
			boolean is3Row = false;

			if( secondaryButton == null && secondaryButtonVertical == null) {
				//If there is no secondary button, shows only one button at horizontal view
			}
			else  {
				if( !getSecondaryText().isEmpty() ) {
					secondaryButton.setVisibility( View.VISIBLE );
					secondaryButtonVertical.setVisibility( View.VISIBLE );
					is2Row = true;
				} else {
					secondaryButton.setVisibility( View.GONE );
					secondaryButtonVertical.setVisibility( View.GONE );
				}

				secondaryButton.setText ( getSecondaryText() );
				if( is2Row ) {
					secondaryButton.measure(0,0);
					mSecondaryButtonWidth = secondaryButton.getMeasuredWidth();
				}

				secondaryButtonVertical.setText(getSecondaryText());

				secondaryButton.setOnClickListener( mListenerSecondary );
				secondaryButtonVertical.setOnClickListener( mListenerSecondary );
			}

			if( tertiaryButton == null && tertiaryButtonVertical == null) {
				//If there is no tertiary button, nothing is added for it
			}
			else  {
				if( !getTertiaryText().isEmpty() ) {
					tertiaryButton.setVisibility( View.VISIBLE );
					tertiaryButtonVertical.setVisibility( View.VISIBLE );
					is3Row = true;
				} else {
					tertiaryButton.setVisibility( View.GONE );
					tertiaryButtonVertical.setVisibility( View.GONE );
				}

				tertiaryButton.setText ( getTertiaryText() );
				if ( is3Row ){
					tertiaryButton.measure(0,0);
					mTertiaryButtonWidth = tertiaryButton.getMeasuredWidth();
				}
				tertiaryButtonVertical.setText ( getTertiaryText() );
				tertiaryButton.setOnClickListener( mListenerTertiary );
				tertiaryButtonVertical.setOnClickListener( mListenerTertiary );
			}

			int marginleft = (int) getActivity().getApplicationContext().getResources().
					getDimension(R.dimen.spectrum_dialog_default_dimensions_icon_margin_left);

			int margin = (int) getActivity().getApplicationContext().getResources().
					getDimension(R.dimen.spectrum_dialog_default_dimensions_button_gap);

			// Each visible extra button adds one button gap.
			int additionalMargin = 0;

			if(is2Row)
				additionalMargin += margin;
			if(is3Row)
				additionalMargin += margin;

			//Switch to the vertical layout when the buttons don't fit side by side
			if( mPrimaryButtonWidth + mSecondaryButtonWidth + mTertiaryButtonWidth + (2 * marginleft) + additionalMargin > windowWidth) {
				// This records which layout was returned. setCustomLayout runs later, in
				// onViewCreated, and uses it to put the custom view into the layout actually
				// shown.
				flag = true;
				return viewVertical;
			}
			else {
				flag = false;
				return view;
			}
		}
		else{
			// Without an activity, no view is created.
			return null;
		}
	}

	@Override
	public void onDestroyView () {
		// The custom view is detached from its old container so it can be added again when the
		// view is recreated. A view that still has a parent cannot be added elsewhere.
		if ( containerView != null ){
			containerView.removeAllViews();
		}
		if ( containerViewVertical != null ) {
			containerViewVertical.removeAllViews();
		}
		// Clearing the dismiss message stops a retained dialog from reporting a dismiss when its
		// view is destroyed on a configuration change.
		if ( getDialog() != null && getRetainInstance() ) {
			getDialog().setDismissMessage ( null );
		}
		super.onDestroyView();
	}

	@Override
	public void onDismiss ( DialogInterface dialog ) {
		super.onDismiss ( dialog );

		if ( mOnDismissListener != null ){
			mOnDismissListener.onDismiss( dialog );
		}
	}

	@Override
	public void onStart () {
		super.onStart();

		if ( getDialog()!=null ) {
			// A transparent window background leaves only the inflated layout visible as the
			// dialog's surface.
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		// Cancelable is applied from the field on each start, so the value survives a recreated
		// Dialog.
		getDialog().setCancelable( mCancelable );
		// Touch-outside is applied once set, true or false. Otherwise the dialog's default stays.
		if ( mCanceledOnTouchOutside != null ) {
			getDialog().setCanceledOnTouchOutside( mCanceledOnTouchOutside );
		}

        viewDialog = getDialog().getWindow().findViewById(R.id.dialogLayout);
        Dialog dialog = getDialog();
        int height = dialog.getWindow().getDecorView().getLayoutParams().height;
        // The window takes the width computed in onCreateView and keeps the decor view's height.
        dialog.getWindow().setLayout((int)windowWidth, height);
	}

	@Override
	public void onViewCreated ( View view, @Nullable Bundle savedInstanceState ) {
		super.onViewCreated ( view, savedInstanceState );
		/**
		 * Sets the custom layout when a custom view was given.
		 * */
		setRetainInstance ( true );
		if (mCallCustomLayoutAPI) {
			setCustomLayout();
		}
	}

	/**
	 * Sets whether the dialog can be cancelled.
	 *
	 * @param cancelable Whether to set cancelable
	 */
	@Override
	public void setCancelable ( boolean cancelable ) {
		mCancelable = cancelable;
		super.setCancelable ( cancelable );
	}

	/**
	 * Sets the flag to either allow or not the dismiss of the popup if the user touch/click outside the
	 * dialog
	 *
	 * @param canceledOnTouchOutside flag to set cancelable
	 */
	public void setCanceledOnTouchOutside ( boolean canceledOnTouchOutside ) {
		mCanceledOnTouchOutside = canceledOnTouchOutside;
	}

	/**
	 * Sets a custom view shown in the dialog body in place of the title and content.
	 *
	 * @param customView the custom view to be applied into the body of the dialog
	 */
	public void setCustomView ( View customView ) {
		// This must be called before the view is created, since onViewCreated reads the flag set
		// here.
		this.customView = customView;
        mCallCustomLayoutAPI = true;
	}

	/**
	 * Sets the dismiss listener.
	 *
	 * @param listener the lister to notify.
	 */
	public void setDismissListener ( DismissListener listener ) {
		mOnDismissListener = listener;
	}

	/**
	 * Sets whether the primary button is hidden when a custom view is used.
	 *
	 * @param BottomButton true to hide the primary button, false otherwise
	 */
	public void setHideButtonInCustomView( boolean BottomButton ) {
		mHideButtonInCustomView = BottomButton;
	}

	public void setPrimaryButtonClickListener ( View.OnClickListener listenerPrimary) {
		// A null listener is ignored and the previous listener is kept.
		if( listenerPrimary != null ) {
			mListenerPrimary = listenerPrimary;
		}
	}

	public void setPrimaryButtonText ( String main ) {
		mPrimaryText = main;
	}

	public void setSecondaryButtonClickListener ( View.OnClickListener listenerSecondary) {
		if( listenerSecondary != null ) {
			mListenerSecondary = listenerSecondary;
		}
	}

	public void setSecondaryButtonText ( String link ) {
		mSecondaryText = link;
	}

	public void setTertiaryButtonClickListener ( View.OnClickListener listenerTertiary) {
		if( listenerTertiary != null ) {
			mListenerTertiary = listenerTertiary;
		}
	}

	public void setTertiaryButtonText ( String link ) {
		mTertiaryText = link;
	}

	public void setTitle ( String title ) {
		mTitle = title;
	}

	/**
	 * Sets the flag which discriminate between different types of dialogs
	 * @param style the style resource file
	 */
	public void setType ( int style ) {
		// This must be set before the view is created, since onCreateView reads the layouts and
		// fonts from this style.
		mStyle = style;
	}


}
