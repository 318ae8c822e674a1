package com.adobe.creativesdk.foundation.internal.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;

import app.auth.signin.AccountStore;
import app.auth.signin.AuthConfig;
import app.auth.signin.AuthConstants;
import app.auth.signin.AuthManager;
import app.auth.signin.AuthWebViewClient;
import app.auth.signin.ImsSignInHandler;
import app.auth2.AuthException;
import app.common.ErrorMessages;

/**
 * Shows the sign-in server's page in a WebView. The redirect to the app's redirect URI goes to the
 * flow handler, which trades its code or device token for tokens; the activity then finishes with
 * RESULT_OK, or RESULT_CANCELED and the error code's ordinal under AuthConstants.ERROR_CODE_KEY.
 */
public class AdobeAuthSignInActivity extends AppCompatActivity {

    /** One flow for the process, so that a sign-in outlives a recreated activity. */
    private static final ImsSignInHandler flowHandler = new ImsSignInHandler();
    private static boolean finished = true;

    private SignInFragment signInFragment;
    private int containerId;

    private static final String CONTAINER_ID_KEY = "signInContainerId";

    /** A sign-in error that arrived while no activity was attached. */
    public static void finishWithoutActivity(AuthException ex) {
        AuthManager.getInstance().onSignInFinished(ex);
    }

    /** Adds the account the flow signed in. */
    public static void addAccount(AccountStore.AccountInfo info) {
        AuthManager.getInstance().setAccount(info);
    }

    /** True once the sign-in activity has finished and none will come back for the flow. */
    public static boolean isSignInFinished() {
        return finished;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finished = false;
        FrameLayout container = new FrameLayout(this);
        containerId = savedInstanceState == null ? View.generateViewId() : savedInstanceState.getInt(CONTAINER_ID_KEY, View.generateViewId());
        container.setId(containerId);
        setContentView(container);
        if (savedInstanceState == null) {
            signInFragment = new SignInFragment();
            getSupportFragmentManager().beginTransaction().add(container.getId(), signInFragment).commitNow();
        } else {
            signInFragment = (SignInFragment) getSupportFragmentManager().findFragmentById(container.getId());
        }
        flowHandler.attach(this);
        if (flowHandler.isPending()) {
            flowHandler.resume();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CONTAINER_ID_KEY, containerId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flowHandler.activity == this) {
            flowHandler.attach(null);
        }
        if (isFinishing()) {
            finished = true;
        }
    }

    @Override
    public void onBackPressed() {
        finishSignIn(new AuthException(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_USER_CANCELLED));
    }

    /** Ends the sign-in: no exception is success. */
    public void finishSignIn(AuthException ex) {
        finished = true;
        AuthManager.getInstance().onSignInFinished(ex);
        if (ex == null) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED, new Intent().putExtra(AuthConstants.ERROR_CODE_KEY, ex.getAuthErrorCode().ordinal()));
        }
        finish();
    }

    /** Starts the sign-in page again. */
    public void reloadSignInPage() {
        if (signInFragment != null) {
            signInFragment.loadSignInPage();
        }
    }

    /**
     * The page: a WebView with the sign-in server's page, a spinner while signing in, and a
     * message when it fails. httpAuthRequested: the server asked for HTTP authentication;
     * httpAuthAnswered: the user answered.
     */
    public static class SignInFragment extends Fragment {
        public boolean httpAuthRequested;
        public boolean httpAuthAnswered;
        private WebView webView;
        private ProgressBar spinner;
        private TextView message;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout page = new FrameLayout(requireContext());
            webView = new WebView(requireContext());
            webView.getSettings().setJavaScriptEnabled(true);
            AuthWebViewClient client = new AuthWebViewClient(this);
            client.setFlowHandler(flowHandler);
            webView.setWebViewClient(client);
            spinner = new ProgressBar(requireContext());
            message = new TextView(requireContext());
            message.setGravity(Gravity.CENTER);
            message.setVisibility(View.GONE);
            page.addView(webView);
            page.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            page.addView(message);
            loadSignInPage();
            return page;
        }

        /** The authorize page of the sign-in server for this client. */
        void loadSignInPage() {
            AuthConfig config = AuthConfig.getInstance();
            String url = Uri.parse(config.getAuthEndpoint()).buildUpon()
                    .appendQueryParameter("client_id", config.getClientId())
                    .appendQueryParameter("redirect_uri", config.getRedirectUri())
                    .appendQueryParameter("scope", String.join(",", config.getScopes()))
                    .appendQueryParameter("response_type", "code")
                    .build().toString();
            message.setVisibility(View.GONE);
            spinner.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }

        /** Signing in: the page makes way for the spinner. */
        public void showSigningIn() {
            webView.setVisibility(View.INVISIBLE);
            spinner.setVisibility(View.VISIBLE);
        }

        /** Shows a sign-in error. */
        public void showError(String text) {
            spinner.setVisibility(View.GONE);
            webView.setVisibility(View.INVISIBLE);
            message.setText(text);
            message.setVisibility(View.VISIBLE);
        }

        /** Shows the default error. */
        public void showDefaultError() {
            showError(ErrorMessages.getDefaultErrorMessage());
        }

        /** The page has loaded. */
        public void showPage() {
            spinner.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }
}
