package app.cloud.sdk.core.internal.assets.browser.dialog;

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

/**
 * A dialog that asks for a name. A subclass inflates and binds its views and sets their texts; the
 * confirm view runs submit(), the cancel view closes the dialog, and each change of the name asks
 * confirm() whether the confirm view may be enabled. While the spinner shows, the buttons hide.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected TextView titleView;
    protected EditText nameEdit;
    protected ProgressBar progressBar;
    protected LinearLayout actionLayout;
    protected TextView hintView;
    protected TextView confirmView;
    protected TextView cancelView;

    public abstract View inflateContent(LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void bindViews(View view);

    public abstract void setupTexts();

    /** The confirm view was pressed. */
    public abstract void submit();

    /** The name changed: enables the confirm view when it may be pressed. */
    public abstract void confirm();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateContent(inflater, container);
        bindViews(view);
        setupTexts();
        confirmView.setOnClickListener(v -> submit());
        cancelView.setOnClickListener(v -> closeDialog());
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                hintView.setVisibility(View.GONE);
                confirm();
            }
        });
        confirm();
        return view;
    }

    public String getName() {
        return nameEdit == null ? null : nameEdit.getText().toString();
    }

    /** Disables the confirm view (confirm() enables it again). */
    public void updateButtons() {
        confirmView.setEnabled(false);
    }

    public void enableConfirm() {
        confirmView.setEnabled(true);
    }

    /** Shows the buttons again and lets confirm() decide on the confirm view. */
    public void restoreButtons() {
        actionLayout.setVisibility(View.VISIBLE);
        confirm();
    }

    public void showProgressSpinner() {
        progressBar.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.GONE);
    }

    public void hideProgressSpinner() {
        progressBar.setVisibility(View.GONE);
    }

    public void dismissSpinner() {
        hideProgressSpinner();
    }

    public void showErrorMessage(String message) {
        hintView.setText(message);
        hintView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) nameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
    }

    public void closeDialog() {
        hideKeyboard();
        dismissAllowingStateLoss();
    }
}
