/*
 * Collects a name, an e-mail address and a comment for reporting content, titled by the reason
 * passed in the launching intent, and hands the trimmed values to native code. onCreate binds the
 * views and prefills name and e-mail from the signed-in user's profile when there is one. Send
 * stays enabled only while the e-mail matches a pattern and the name is non-empty. The back button
 * and back presses go to native didTapCancel, and Send goes to didTapSend. showErrorToast offers a
 * resend with the current field values.
 */
package com.adobe.aero.screens;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.adobe.aero.R;
import com.adobe.creativesdk.foundation.adobeinternal.auth.AdobeUXAuthManagerRestricted;
import com.adobe.creativesdk.foundation.auth.AdobeAuthUserProfile;
import com.adobe.spectrum.controls.SpectrumInputText;
import com.adobe.spectrum.controls.SpectrumToast;
import com.adobe.spectrum.controls.SpectrumToastType;
import com.adobe.spectrum.controls.ToastListener;

import java.util.regex.Pattern;

public class MBReportAbuseFormFragmentActivity extends MBFragmentActivity {
    public static final String INTENT_CONTENT_URL = "INTENT_CONTENT_URL";
    public static final String INTENT_DOCUMENT_ASSET_ID = "INTENT_DOCUMENT_ASSET_ID";
    public static final String INTENT_EXTRA_REASON_TYPE = "INTENT_EXTRA_REASON_TYPE";

    /**
     * Each reason carries a fixed integer index, which is the form used in the intent extra, and a
     * string code returned by typeString.
     */
    public enum ReasonType {
        OFFENSIVE_CONTENT(0),
        DEFAMATION(1),
        EXPLICIT_CONTENT(2),
        TRADEMARK_INFRINGEMENT(3),
        HATE_CONTENT(4),
        OTHERS(5);

        public int index;

        ReasonType(int index) {
            this.index = index;
        }

        /**
         * Linear scan over all values, where an index with no match yields OTHERS. For example,
         * fromInt(3) returns TRADEMARK_INFRINGEMENT, and fromInt(9) or fromInt(-1) returns OTHERS.
         */
        public static ReasonType fromInt(int index) {
            ReasonType result = OTHERS;
            for (ReasonType reasonType : ReasonType.values()) {
                if (reasonType.index == index) {
                    result = reasonType;
                }
            }
            return result;
        }

        public int getIndex() {
            return index;
        }

        public String typeString() {
            switch (this) {
                // default shares the OTHERS branch, so the switch returns a value in every case.
                default:
                case OTHERS: return "other";
                case OFFENSIVE_CONTENT: return "abuse";
                case DEFAMATION: return "defamation";
                case EXPLICIT_CONTENT: return "pornography";
                case TRADEMARK_INFRINGEMENT: return "trademark";
                case HATE_CONTENT: return "hate";
            }
        }
    }

    private SpectrumInputText emailInputTextView;
    private TextView nameInputTextView;
    private TextView commentInputTextView;
    private Button sendButton;

    private native void didTapCancel();
    private native void didTapSend(String name, String email, String comments);
    private native void didCreate();

    private void setupBackButton() {
        ImageButton imageButton = findViewById(R.id.back_button);

        imageButton.setOnClickListener(this::onCancelButtonClicked);
    }

    /**
     * Binds the fields that updateControlsState and send use, so it must run before either of
     * them.
     */
    private void setupSendButton() {
        nameInputTextView = findViewById(R.id.name_input);
        emailInputTextView = findViewById(R.id.email_input);
        commentInputTextView = findViewById(R.id.comment_input);
        sendButton = findViewById(R.id.send_button);

        AdobeUXAuthManagerRestricted authManagerRestricted = AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted();
        AdobeAuthUserProfile userProfile = authManagerRestricted.getUserProfile();
        // Without a profile nothing is prefilled and the e-mail field is flagged at once. The
        // updateControlsState call below sets the flag again from the empty text.
        if (userProfile != null) {
            nameInputTextView.setText(userProfile.getDisplayName());
            emailInputTextView.setText(userProfile.getEmail());
        } else {
            emailInputTextView.showAsError(true);
        }

        // Only name and e-mail are watched, because only they decide whether Send is enabled.
        // Edits to the comment change nothing here.
        nameInputTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateControlsState();
            }
        });
        emailInputTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateControlsState();
            }
        });

        sendButton.setOnClickListener(this::onSendButtonClicked);

        // Sets the initial button state for prefilled or empty fields.
        updateControlsState();
    }

    private void setupTitleTextView() {
        Intent intent = getIntent();
        // The fallback index is values().length - 1, which is 5, so a missing extra selects
        // OTHERS.
        ReasonType reasonType = ReasonType.fromInt(intent.getIntExtra(INTENT_EXTRA_REASON_TYPE, ReasonType.values().length - 1));

        Resources resources = getResources();
        int titleId;
        switch (reasonType) {
            default:
            case OTHERS: titleId = R.string.REPORT_ABUSE_REASON_OTHERS; break;
            case OFFENSIVE_CONTENT: titleId = R.string.REPORT_ABUSE_REASON_OFFENSIVE_CONTENT; break;
            case DEFAMATION: titleId = R.string.REPORT_ABUSE_REASON_DEFAMATION; break;
            case EXPLICIT_CONTENT: titleId = R.string.REPORT_ABUSE_REASON_EXPLICIT_CONTENT; break;
            case TRADEMARK_INFRINGEMENT: titleId = R.string.REPORT_ABUSE_REASON_TRADEMARK_INFRINGEMENT; break;
            case HATE_CONTENT: titleId = R.string.REPORT_ABUSE_REASON_HATE_CONTENT; break;
        }

        String title = resources.getString(titleId);
        TextView textView = findViewById(R.id.title_text_view);
        textView.setText(title);
    }

    // Send is enabled only with a valid e-mail address and a non-empty name
    private void updateControlsState() {
        boolean haveRequiredTexts = true;
        // The whole trimmed text must match. That means a local part of letters, digits, '.', '_'
        // or '-', then '@', then domain labels ending in a dot followed by letters. A value with
        // no dot after '@', or with '+' in the local part, is rejected.
        Pattern emailRegex = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+");
        String emailText = emailInputTextView.getText().toString().trim();
        boolean isEmailTextValid = emailText.matches(emailRegex.pattern()) ? true : false;
        if (isEmailTextValid){
            emailInputTextView.showAsError(false);
            emailInputTextView.showAsValid(true);
        } else {
            emailInputTextView.showAsValid(false);
            emailInputTextView.showAsError(true);
        }

        // The name length is taken untrimmed, so any character, including a space, counts as a
        // name.
        if (!isEmailTextValid || nameInputTextView.getText().length() <= 0) {
            haveRequiredTexts = false;
        }

        sendButton.setEnabled(haveRequiredTexts);

        View decorView = getWindow().getDecorView();
        TypedValue typedValue = new TypedValue();
        // The text colour follows the same condition: grey8 when enabled and grey3 when disabled.
        // With resolveRefs set to true, the resolved colour value ends up in data.
        getTheme().resolveAttribute(haveRequiredTexts ? R.attr.adobe_spectrum_grey8 : R.attr.adobe_spectrum_grey3, typedValue, true);
        int textColor = typedValue.data;
        sendButton.setTextColor(textColor);
    }

    private void send() {
        // Reads the field values at call time, so a retry from the error toast sends whatever the
        // fields hold then.
        String name = String.valueOf(nameInputTextView.getText()).trim();
        String email = String.valueOf(emailInputTextView.getText()).trim();
        String comments = String.valueOf(commentInputTextView.getText()).trim();

        didTapSend(name, email, comments);
    }

    private void onCancelButtonClicked(View v) {
        // Only this path sets RESULT_CANCELED; a back press reaches didTapCancel without setting a
        // result.
        setResult(RESULT_CANCELED);
        didTapCancel();
    }

    private void onSendButtonClicked(View v) {
        send();
    }

    /**
     * Enabled from the start, it routes back presses to didTapCancel until onDestroy removes it.
     */
    private OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public synchronized void handleOnBackPressed() {
            didTapCancel();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the setup methods, which look up views with findViewById.
        setContentView(R.layout.report_abuse_form_activity);

        setupBackButton();
        setupSendButton();
        setupTitleTextView();

        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        setStatusBarColorWithAttribute(R.attr.adobe_spectrum_grey1);
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Called last, after the views are bound and the Send state is initialised.
        didCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onBackPressedCallback.remove();
    }

    public void showOfflineToast() {
        final SpectrumToast toast = new SpectrumToast(
                this.findViewById(R.id.coordinatorlayout),
                this,
                this.getResources().getString(R.string.REPORT_ABUSE_FORM_OFFLINE_MESSAGE)
        );
        // A neutral toast whose action and close both just dismiss it.
        toast.setType(SpectrumToastType.NEUTRAL);
        toast.setToastListener(new ToastListener() {
            @Override
            public void onActionButtonClicked() {
                toast.dismiss();
            }

            @Override
            public void onClose() {
                toast.dismiss();
            }
        });
        toast.show(3000);
    }

    public void showErrorToast() {
        final SpectrumToast toast = new SpectrumToast(
                this.findViewById(R.id.coordinatorlayout),
                this,
                this.getResources().getString(R.string.REPORT_ABUSE_FORM_SUBMIT_ERROR_MESSAGE)
        );
        toast.setType(SpectrumToastType.NEGATIVE);
        // Pressing the action button resends the form with the current field values, then
        // dismisses the toast.
        toast.setActionButtonText("Try again");
        toast.setToastListener(new ToastListener() {
            @Override
            public void onActionButtonClicked() {
                MBReportAbuseFormFragmentActivity.this.send();
                toast.dismiss();
            }

            @Override
            public void onClose() {
                toast.dismiss();
            }
        });
        toast.show(3000);
    }
}
