package app.library2;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

/**
 * Used to open and close soft keyboards
 */
public class KeyboardUtils {

    private static final String TAG = "e.a.d.b.e.e.n";

    /**
     * Shows keyboard whenever the given view is focused
     * @param activity The current activity
     * @param inputTextView The view that should trigger keyboard to show
     */
    public static void showKeyboardOnFocus(final Activity activity, final View inputTextView) {
        try {
            inputTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(final View v, final boolean hasFocus) {
                    // The show request is posted to the view's queue, so it runs after the focus
                    // change has been dispatched.
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            if (hasFocus) {
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                            }
                        }
                    });
                }
            });
            // This focus request fires the listener installed above, so the keyboard appears now
            // if focus is granted.
            inputTextView.requestFocus();

        } catch (Exception ex) {
            Logger.log(LogLevel.ERROR, TAG, "Exception while showing keyboard: " + ex.getMessage());
        }
    }

    /**
     * Hides the soft keyboard
     *
     * @param activity The current activity
     * @param  inputTextView - The text view to detach from the keyboard {@code inputTextView} can be null
     */
    public static void hideKeyboard(Activity activity, EditText inputTextView) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder windowToken = null;
            if (inputTextView != null) {
                windowToken = inputTextView.getWindowToken();
            }

            // If no view was given or it has no window yet, the window of the currently focused
            // view is used.
            if (windowToken == null && activity.getCurrentFocus() != null) {
                windowToken = activity.getCurrentFocus().getWindowToken();
            }

            // HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {
            Logger.log(LogLevel.ERROR, TAG, "Exception while closing keyboard: " + ex.getMessage());
        }
    }

    /**
     * toggles the soft keyboard display state
     *
     * @param activity The current activity
     */
    public static void toggleKeyboard(Activity activity) {
        // Unlike the two methods above, exceptions here are not caught.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, 0);
    }

}
