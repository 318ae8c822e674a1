package com.adobe.spectrum.controls;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Spectrum dialog window: a title, a content text and a primary button, plus a secondary button
 * shown once it has a text. The style (Spectrum.Widget.Dialog.Information, .Confirmation, .Error)
 * is the window theme. A button click closes the dialog, then goes to its listener: the screens
 * that show it keep no reference with which to close it.
 */
public class SpectrumDialog extends Dialog {
    private final TextView mTitleView;
    private final TextView mContentView;
    private final SpectrumButton mPrimaryButton;
    private final SpectrumButton mSecondaryButton;

    public SpectrumDialog(Context context, int style) {
        super(context, style);
        // The content is set here, so the views can be looked up before the dialog is shown.
        setContentView(R.layout.adobe_spectrum_dialog);
        mTitleView = findViewById(R.id.titleText);
        mContentView = findViewById(R.id.contentText);
        mPrimaryButton = findViewById(R.id.primaryButton);
        mSecondaryButton = findViewById(R.id.secondaryButton);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mTitleView.setText(title);
    }

    public void setContent(String content) {
        mContentView.setText(content);
    }

    public void setPrimaryButtonText(String text) {
        mPrimaryButton.setText(text);
    }

    public void setPrimaryButtonClickListener(View.OnClickListener listener) {
        mPrimaryButton.setOnClickListener(closingThen(listener));
    }

    private View.OnClickListener closingThen(View.OnClickListener listener) {
        return v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        };
    }

    public void setSecondaryButtonText(String text) {
        mSecondaryButton.setText(text);
        mSecondaryButton.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setSecondaryButtonClickListener(View.OnClickListener listener) {
        mSecondaryButton.setOnClickListener(closingThen(listener));
    }
}
