/*
 * Shows a titled page in a WebView, given the URL, the title and a needs-internet flag as intent
 * extras. When the flag is set, the screen first checks for a validated network and finishes with
 * a toast if there is none; it also turns on zoom, JavaScript and wide-viewport layout. Without
 * the flag, zoom and wide viewport are off. The on-screen back button and system back both finish
 * the activity. A spinner shows while a page loads and hides when it finishes.
 */
package com.adobe.aero.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.adobe.aero.R;

public class HtmlContentRendererActivity extends MBFragmentActivity {
    /**
     * Intent extra keys that callers use to pass the page URL, the title text, and the boolean
     * that enables the network check and the full web settings.
     */
    public static final String INTENT_EXTRA_URL = "INTENT_EXTRA_URL";
    public static final String INTENT_EXTRA_TITLE = "INTENT_EXTRA_TITLE";
    public static final String INTENT_EXTRA_NEEDS_INTERNET = "INTENT_EXTRA_NEEDS_INTERNET";

    /**
     * Assigned in onCreate after the network check and before loadUrl, so the page callbacks find
     * it set.
     */
    private View progressSpinner;

    private void closeActivity() {
        finish();
    }

    private void hideProgressSpinner() {
        progressSpinner.setVisibility(View.INVISIBLE);
    }

    private void showProgressSpinner() {
        progressSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_content_renderer);
        setStatusBarColorWithAttribute(R.attr.adobe_spectrum_grey1);
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        final Intent intent = getIntent();
        // Defaults to false, so a missing extra skips the network check and uses the restricted
        // settings.
        final boolean isWebView = intent.getBooleanExtra(INTENT_EXTRA_NEEDS_INTERNET, false);
        if (isWebView) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // A null capability object means there is no active network; a network that is not
            // validated also counts as offline.
            if (networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                Toast toast = Toast.makeText(this, "Not connected to internet", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Returning right after finish() leaves the views unwired and loads nothing.
                closeActivity();
                return;
            }
        }

        Button back_button = findViewById(R.id.icon_actionbar_back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }});

        // Added after the callback MBFragmentActivity registers, so the dispatcher, which tries
        // the latest enabled callback first, calls this one.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public synchronized void handleOnBackPressed() {
                closeActivity();
            }
        });

        final String urlExtra = intent.getStringExtra(INTENT_EXTRA_URL);
        String titleExtra = intent.getStringExtra(INTENT_EXTRA_TITLE);

        progressSpinner = findViewById(R.id.html_content_renderer_progress_spinner);

        TextView text = findViewById(R.id.html_content_renderer_title_text_view);
        text.setText(titleExtra);

        WebView webView = findViewById(R.id.html_content_renderer_web_view);
        WebSettings webSettings = webView.getSettings();
        if (isWebView) {
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setUseWideViewPort(false);
            webSettings.setLoadWithOverviewMode(false);
        }

        // Setting a WebViewClient also keeps link navigation inside this WebView; each page start
        // shows the spinner and each finish hides it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgressSpinner();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgressSpinner();
            } });
        // Loaded last, once the settings and client are in place, so the first page uses them and
        // triggers the spinner callbacks.
        webView.loadUrl(urlExtra);
    }
}
