/*
 * Runs the sign-in WebView and turns its redirect, load, HTTP, SSL and HTTP-auth events into calls
 * on the sign-in fragment or the flow handler. Redirects go to the flow handler's handleRedirect,
 * whose result decides whether the WebView loads the URL itself. HTTP errors on IMS URLs either
 * fail the flow at once for 429 or start an async fetch whose reply picks the error shown. The
 * handlingResponse flag is shared between that fetch and onPageFinished, so the page stays hidden
 * while the reply is pending. The constructor takes only the fragment, so setFlowHandler must be
 * called before any event that reaches flowHandler.
 */
package app.auth.signin;

import android.net.Uri;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;
import com.adobe.creativesdk.foundation.internal.auth.AdobeAuthSignInActivity;
import com.adobe.spectrum.spectrumdialog.SpectrumDialog;
import com.adobe.spectrum.spectrumtextfield.SpectrumTextField;

import app.auth2.AppResources;
import app.auth2.AuthException;
import network.request.HttpResponse;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

public class AuthWebViewClient extends WebViewClient {

    /**
     * Starts false, so the first finished page is shown unless an IMS error fetch has begun.
     */
    private boolean handlingResponse = false;
    /**
     * Receives redirects, cancellation and rate-limit failures; stays null until setFlowHandler is
     * called.
     */
    private SignInHandler flowHandler;
    /**
     * Every UI outcome goes to this fragment: showing the page, error messages and the HTTP-auth
     * dialog flags.
     */
    public AdobeAuthSignInActivity.SignInFragment signInFragment;

    public AuthWebViewClient(AdobeAuthSignInActivity.SignInFragment signInFragment) {
        this.signInFragment = signInFragment;
    }

    /**
     * Acts only when ImsNetworkHelper sees both an IMS URL and an error status; any other HTTP
     * error is only logged by onReceivedHttpError.
     */
    private void handleHttpError(@NonNull WebResourceRequest request, @NonNull WebResourceResponse resourceResponse) {
        final int statusCode = resourceResponse.getStatusCode();
        final Uri url = request.getUrl();
        final ImsNetworkHelper helper = new ImsNetworkHelper();
        if (helper.isImsUrl(url.toString()) && helper.isErrorStatusCode(statusCode)) {
            // A 429 fails the flow at once with a rate-limit error built from the response, and no
            // fetch is started.
            if (statusCode == 429) {
                flowHandler.fail(helper.toRateLimitError(resourceResponse));
            } else {
                // Any other error status hands the URL and status to fetchAsync; a reply that is
                // still an error shows its parsed message, and any other reply shows the default
                // error.
                helper.fetchAsync(url, statusCode, new ImsNetworkHelper.ResponseCallback() {
                    @Override
                    public void onResponse(@NonNull HttpResponse response) {
                        // The reply has arrived, so onPageFinished may call showPage() again.
                        handlingResponse = false;
                        if (helper.isErrorStatusCode(response.getStatusCode())) {
                            signInFragment.showError(helper.parseErrorResponse(response).getMessage());
                        } else {
                            signInFragment.showDefaultError();
                        }
                    }
                });
                // While this is true, onPageFinished skips showPage(), so the error or
                // showDefaultError() from the callback decides what is shown.
                handlingResponse = true;
            }
        }
    }

    /**
     * Redirect handling, 429 responses and the cancellation case in onReceivedError all call
     * through this handler.
     */
    public void setFlowHandler(SignInHandler flowHandler) {
        this.flowHandler = flowHandler;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.log(LogLevel.INFO, "Authentication", "onPageFinished");

        // For example, after a 500 on an IMS URL, handlingResponse is true and the page stays
        // hidden until the fetch reply decides what to show.
        if (!handlingResponse) {
            this.signInFragment.showPage();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        // For example, description "net::ERR_FAILED" with code -2 gives "net::ERR_FAILED with
        // WebPage error -2".
        String errorString = description + " with WebPage error " + errorCode;
        Logger.log(LogLevel.ERROR, "Authentication", "onReceivedError:WebPage Error=" + errorString);

       // ERROR_UNKNOWN with net::ERR_CACHE_MISS is reported as a user cancellation. Every other
       // load error goes to showDefaultError().
       if (errorCode==WebViewClient.ERROR_UNKNOWN
               && description.equals("net::ERR_CACHE_MISS")) {
           // The cancellation goes to flowHandler.fail rather than the fragment, so the handler
           // decides whether to retry or report it.
           AuthException ex = new AuthException(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_USER_CANCELLED);
                   flowHandler.fail(ex);
           } else {
           this.signInFragment.showDefaultError();
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, String host, String realm) {
        // httpAuthRequested is set as soon as a challenge arrives. httpAuthAnswered is set when
        // either dialog button is pressed.
        signInFragment.httpAuthRequested = true;
        LayoutInflater layout = signInFragment.getActivity().getLayoutInflater();
        // Inflated through the fragment's activity inflater with no parent, then attached to the
        // dialog as its custom view.
        final View dialogView = layout.inflate(AppResources.Layout.http_auth_dialog, null);

        final SpectrumTextField userView = (SpectrumTextField) dialogView.findViewById(AppResources.Id.http_auth_username);
        final SpectrumTextField passwordView = (SpectrumTextField) dialogView.findViewById(AppResources.Id.http_auth_password);
        TextView rest = (TextView) dialogView.findViewById(AppResources.Id.http_auth_message);

        String formatResponse = dialogView.getResources().getString(AppResources.StringResources.http_auth_message_format);
        // The format gets the host first and the realm second, filling its placeholders in that
        // order.
        rest.setText(String.format(formatResponse, host, realm));
        final SpectrumDialog dialog = new SpectrumDialog();
        dialog.setType(AppResources.Type.http_auth_dialog_type);
        // The content is a single space, and the message text lives in the custom view's message
        // field.
        dialog.setContent(" ");
        // The dialog can be dismissed without pressing either button; in that case
        // httpAuthAnswered stays false and the handler gets neither cancel nor proceed.
        dialog.setCancelable(true);
        dialog.setCustomView(dialogView);

        dialog.setSecondaryButtonText(signInFragment.getResources().getString(AppResources.StringResources.http_auth_cancel));
        dialog.setSecondaryButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInFragment.httpAuthAnswered = true;
                dialog.dismiss();
                // Rejects the challenge, so the WebView does not retry the request with
                // credentials.
                handler.cancel();
            }
        });


        dialog.setPrimaryButtonText(signInFragment.getResources().getString(AppResources.StringResources.http_auth_sign_in));
        dialog.setPrimaryButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInFragment.httpAuthAnswered = true;
                // The fields are read when the button is pressed, so empty fields pass empty
                // strings to proceed.
                String userName = userView.getText().toString();
                String password = passwordView.getText().toString();
                // Like cancel, this dismisses the dialog before passing the credentials to the
                // handler.
                dialog.dismiss();
                handler.proceed(userName, password);
            }
        });
        FragmentManager fm = signInFragment.getFragmentManager();
        // The dialog is shown only if the fragment has a fragment manager; without one, the
        // challenge stays unanswered.
        if (fm != null) {
            dialog.show(signInFragment.getFragmentManager(), "fragment");
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // For example, a 404 response logs "onReceivedError: WebPage Error: 404 Not Found" before
        // any handling.
        String errorMessage = "onReceivedError: WebPage Error: " + errorResponse.getStatusCode() + " " + errorResponse.getReasonPhrase();
        Logger.log(LogLevel.ERROR, "Authentication", errorMessage);

        handleHttpError(request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);

        // Stop loading whatever web page we were trying to show.
        handler.cancel();
        String errorMessage;
        int rawErrorValue = error.getPrimaryError();
        @StringRes
        int errorMessageIdentifier;

        Logger.log(LogLevel.ERROR, "Authentication", "onReceivedSslError: Error code: " + rawErrorValue + " failingUrl: " + error.getUrl());

        // The primary error is mapped to a string resource; SSL_IDMISMATCH, SSL_INVALID and any
        // other value fall through to the generic message.
        switch (rawErrorValue) {
            case SslError.SSL_NOTYETVALID:
                errorMessageIdentifier = AppResources.StringResources.ssl_error_not_yet_valid;
                break;
            case SslError.SSL_EXPIRED:
                errorMessageIdentifier = AppResources.StringResources.ssl_error_expired;
                break;
            case SslError.SSL_UNTRUSTED:
                errorMessageIdentifier = AppResources.StringResources.ssl_error_untrusted;
                break;

            case SslError.SSL_DATE_INVALID:
                errorMessageIdentifier = AppResources.StringResources.ssl_error_date_invalid;
                break;
            default:
                errorMessageIdentifier = AppResources.StringResources.ssl_error_generic;
                break;
        }

        // Resolving the string needs the fragment to be attached to a context.
        errorMessage = signInFragment.getString(errorMessageIdentifier);
        // Shown through showError(), the same path used for IMS error bodies.
        signInFragment.showError(errorMessage);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL; the flow handler decides, and it
        // gets the fragment so it can act on the redirect.
        return flowHandler.handleRedirect(url, signInFragment);
    }
}
