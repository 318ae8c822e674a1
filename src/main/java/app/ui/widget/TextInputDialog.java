package app.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.adobe.aero.R;

/**
 * A dialog that asks for one line of text: a title, the input field, a status line with progress
 * or an error, and a positive and a negative button. Texts given before the views exist are shown
 * once they are bound. The positive button runs the dialog's action (setup() unless a subclass
 * overrides onPositiveButtonClicked), the negative one dismisses it.
 */
public class TextInputDialog extends DialogFragment {

    protected View contentView;
    protected TextView titleText;
    protected EditText nameInput;
    protected ProgressBar progressBar;
    protected LinearLayout statusLayout;
    protected TextView statusText;
    protected TextView confirmButton;
    protected TextView cancelButton;

    private String title;
    private String hint;
    private String positiveText;
    private String negativeText;
    private String inputText;

    public View inflateContent(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.photo_text_input_dialog, container, false);
    }

    public void bindViews(View view) {
        titleText = view.findViewById(R.id.text_input_title);
        nameInput = view.findViewById(R.id.text_input_field);
        progressBar = view.findViewById(R.id.text_input_progress);
        statusLayout = view.findViewById(R.id.text_input_status);
        statusText = view.findViewById(R.id.text_input_status_text);
        confirmButton = view.findViewById(R.id.text_input_confirm);
        cancelButton = view.findViewById(R.id.text_input_cancel);
    }

    /** Fills the bound views with the dialog's texts. */
    public void populateViews() {
    }

    /** The dialog's action, run when the positive button is clicked. */
    public void setup() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflateContent(inflater, container);
        bindViews(contentView);
        if (title != null) {
            titleText.setText(title);
        }
        if (hint != null) {
            nameInput.setHint(hint);
        }
        if (positiveText != null) {
            confirmButton.setText(positiveText);
        }
        if (negativeText != null) {
            cancelButton.setText(negativeText);
        }
        if (inputText != null) {
            nameInput.setText(inputText);
        }
        populateViews();
        confirmButton.setOnClickListener(view -> onPositiveButtonClicked());
        cancelButton.setOnClickListener(view -> onNegativeButtonClicked());
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filterInput(editable);
                onInputChanged();
            }
        });
        onInputChanged();
        return contentView;
    }

    public void onPositiveButtonClicked() {
        setup();
    }

    public void onNegativeButtonClicked() {
        dismiss();
    }

    /** Enables the positive button while the input holds more than blanks. */
    public void onInputChanged() {
        String text = getInputText();
        if (text != null && text.trim().length() > 0) {
            enablePositiveButton();
        } else {
            disablePositiveButton();
        }
    }

    /** Changes the input as it is typed; nothing by default. */
    public void filterInput(Editable editable) {
    }

    /** The action has started: the positive button is disabled and progress is shown. */
    public void beginAction() {
        disablePositiveButton();
        showProgress();
    }

    public void endAction() {
        hideProgress();
    }

    public void showProgress() {
        if (statusLayout != null) {
            statusLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            statusText.setText(null);
        }
    }

    public void hideProgress() {
        if (statusLayout != null) {
            progressBar.setVisibility(View.GONE);
            statusLayout.setVisibility(View.GONE);
        }
    }

    public void showError(String message) {
        if (statusLayout != null) {
            statusLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            statusText.setText(message);
        }
    }

    public void enablePositiveButton() {
        if (confirmButton != null) {
            confirmButton.setEnabled(true);
        }
    }

    public void disablePositiveButton() {
        if (confirmButton != null) {
            confirmButton.setEnabled(false);
        }
    }

    public void hideKeyboard() {
        if (nameInput != null) {
            InputMethodManager manager = (InputMethodManager) nameInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
        }
    }

    /** The text typed in the input (or given to it before the views exist). */
    public String getInputText() {
        return nameInput != null ? nameInput.getText().toString() : inputText;
    }

    public void setInputText(String text) {
        inputText = text;
        if (nameInput != null) {
            nameInput.setText(text);
        }
    }

    public void setTitleText(String text) {
        title = text;
        if (titleText != null) {
            titleText.setText(text);
        }
    }

    public void setHintText(String text) {
        hint = text;
        if (nameInput != null) {
            nameInput.setHint(text);
        }
    }

    public void setPositiveButtonText(String text) {
        positiveText = text;
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
    }

    public void setNegativeButtonText(String text) {
        negativeText = text;
        if (cancelButton != null) {
            cancelButton.setText(text);
        }
    }
}
