/*
 * An AlertDialog subclass whose chainable methods set the title, message, buttons and extra views,
 * each returning the dialog itself. Both buttons use the dialog as their click handler. A positive
 * click dismisses the dialog and reports BUTTON_POSITIVE to the optional DialogButtonListener. A
 * negative click calls cancel(), which reaches onCancel (registered in onCreate) and reports
 * BUTTON_NEGATIVE. Custom views go into one layout that is inflated on first use and then reused.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import iap.lib.core.ResourceIds;

public class FluentAlertDialog extends AlertDialog
implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
	/**
	 * Receives DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, the only two values this class
	 * passes.
	 */
	public interface DialogButtonListener {
		void onButtonClick(int button);
	}

	private TextView messageView = null;
	private FrameLayout customContainer = null;

	private ViewGroup rootView = null;

	/**
	 * While null, clicks and cancellation still close the dialog but nobody is notified.
	 */
	private DialogButtonListener buttonListener = null;

	public FluentAlertDialog(Context context) {
		super(context);
	}

	public FluentAlertDialog(Context context, int theme) {
		super(context, theme);
	}

	// Inflates the custom root layout on first use and installs it as the dialog view.
	private ViewGroup ensureRootView() {
		if(null == rootView) {
			LayoutInflater inflater = getLayoutInflater();

			// Passing a null parent means the layout's own root layout params are not applied.
			// This runs only once, so withView and withLayoutView add to the same root.
			rootView = (ViewGroup) inflater.inflate(ResourceIds.ResMenuIds.menu1, null); 
			// Binding here makes customContainer non-null before withLayoutView uses it.
			bindViews(rootView);
			setView(rootView);
		}

		return rootView;
	}

	public static FluentAlertDialog create(Context context) {
		return new FluentAlertDialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
	}

	private void bindViews(View view) {
		customContainer = (FrameLayout) view.findViewById(ResourceIds.ResDrawableIds.drawable2);
		messageView = (TextView) view.findViewById(ResourceIds.ResDrawableIds.drawable1);
	}

	public void close() {
		dismiss();
	}

	public void setNegativeEnabled(boolean visible) {
		// getButton returns null until the dialog has been created, so call this only after
		// show().
		getButton(BUTTON_NEGATIVE).setEnabled(visible);
	}
	public FluentAlertDialog withCancelable(boolean value) {
		super.setCancelable(value);

		return this;
	}
	public FluentAlertDialog withView(View view) {
		if(null != view) {
			// The added view fills the dialog width and wraps its own height.
			ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			ViewGroup container = ensureRootView();
			// Appended as the last child of the inflated root itself, not of customContainer.
			container.addView(view, layout);
		}
		
		return this;
	}

	public FluentAlertDialog withLayoutView(View view, ViewGroup.LayoutParams layout) {
		if(null != view) {
			// Called only so that the root is inflated and customContainer is bound.
			ensureRootView();

			customContainer.addView(view, layout);
			// Made visible here so the container shows once it holds a view.
			customContainer.setVisibility(View.VISIBLE);
		}
		
		return this;
	}

	public FluentAlertDialog withMessageRes(int resId) {
		String message = getContext().getString(resId);
		setMessage(message);

		return this;
	}

	public FluentAlertDialog withMessage(String message) {
		if(null != message) {
			setMessage(message); 
		}

		return this;
	}

	public FluentAlertDialog withCancelButton() {
		withNegativeButton("CANCEL");

		return this;
	}

	public FluentAlertDialog withNegativeButtonRes(int textId) {
		withNegativeButton((String)getContext().getText(textId));

		return this;
	}

	public FluentAlertDialog withNegativeButton(String button) {
		if(null != button) {
			// Passing this routes the click to onClick below.
			setButton(BUTTON_NEGATIVE, button, this);
		}

		return this;
	}

	public FluentAlertDialog setButtonListener(DialogButtonListener listener) {
		this.buttonListener = listener;

		return this;
	}

	public FluentAlertDialog withOkButton() {
		withPositiveButton("OK");

		return this; 
	}
	public FluentAlertDialog withPositiveButtonRes(int textId) {
		withPositiveButton((String) getContext().getText(textId));

		return this;
	}

	@Override
	public void onCancel(DialogInterface dlg) {
		// Also reached by the back key and by outside touches while cancelable, so every
		// cancellation reports as negative.
		if(null != buttonListener) {
			buttonListener.onButtonClick(DialogInterface.BUTTON_NEGATIVE);
		}
	}

	@Override
	public void onClick(DialogInterface dlg, int id) {
		switch(id) {
		case DialogInterface.BUTTON_POSITIVE:
			if(null != buttonListener) {
				// The dialog closes before the listener runs; with no listener the dialog is not
				// dismissed here.
				dismiss();
				buttonListener.onButtonClick(DialogInterface.BUTTON_POSITIVE);
			}
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			// cancel() rather than dismiss() so onCancel fires and the listener hears
			// BUTTON_NEGATIVE exactly once.
			cancel();
			break;
		}
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);

		Resources res = getContext().getResources();
		// One colour is read from resources and applied to both buttons.
		int color = res.getColor(ResourceIds.ResLayoutIds.layoutPrimary);

		getButton(BUTTON_POSITIVE).setTextColor(color);
		getButton(BUTTON_NEGATIVE).setTextColor(color);

		// Registered only during creation, so cancellation is reported only once the dialog has
		// been shown.
		setOnCancelListener(this);
	}

	public FluentAlertDialog withPositiveButton(String button) {
		if(null != button) {
			setButton(BUTTON_POSITIVE, button, this);
		}

		return this;
	}

	public void setPositiveEnabled(boolean visible) {
		getButton(BUTTON_POSITIVE).setEnabled(visible);
	}

	public FluentAlertDialog withTitleRes(int resId) {
		String title = (String) getContext().getText(resId); 
		setTitle(title);

		return this; 
	}

	public FluentAlertDialog withTitle(String title) {
		if(null != title) {
			setTitle(title);
		}

		return this;
	}
}
