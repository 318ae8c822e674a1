/*
 * Shows a dialog that cannot be cancelled and whose single button records acceptance and notifies
 * a listener. create builds the fragment and holds the listener through a weak reference.
 * onCreateView inflates the layout and wires the button. Pressing the button sets the accepted
 * flag on FileEditOperation, tracks the event, dismisses the dialog and then calls onDismissed if
 * the listener is still reachable.
 */
package app.auth.signin;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.auth2.R;
import app.privacy.events.Analytics;

import com.adobe.spectrum.spectrumbutton.SpectrumButton;

import java.lang.ref.WeakReference;

/**
 * Non-cancelable dialog that reports its button press to a {@link DialogListener}.
 */

public class AuthDialogFragment extends DialogFragment {
    /**
     * Weak so the dialog does not keep its listener alive. get() can return null once the listener
     * has been collected, and the field itself stays null on any instance not built through
     * create.
     */
    private WeakReference<DialogListener> callbackRef;

    public static WeakReference getCallbackRef(AuthDialogFragment dialogFragment) {
        return dialogFragment.callbackRef;
    }

    /**
     * Creates a new instance of AuthDialogFragment
     */
    public static AuthDialogFragment create(@NonNull DialogListener listener) {
        AuthDialogFragment fragment = new AuthDialogFragment();
        // Back presses and outside touches do not dismiss the dialog, so the button is the only
        // way out.
        fragment.setCancelable(false);
        fragment.callbackRef = new WeakReference(listener);
        return fragment;
    }

    public interface DialogListener {
        void onDismissed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.auth_dialog, container, false);
        SpectrumButton button = view.findViewById(R.id.auth_dialog_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                FileEditOperation.getInstance().setDialogAccepted(true);
                Analytics.getInstance().trackDialogAccepted();
                AuthDialogFragment.this.dismiss();
                // The reference is null when the fragment was not built through create, so both it
                // and its target are checked before onDismissed is called.
                WeakReference ref = getCallbackRef(AuthDialogFragment.this);
                DialogListener listener = ref != null ? (DialogListener) ref.get() : null;
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
        TextView messageView = view.findViewById(R.id.auth_dialog_message);
        // Makes links inside the message text respond to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
