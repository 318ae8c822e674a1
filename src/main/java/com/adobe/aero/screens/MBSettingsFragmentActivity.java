/*
 * Runs a settings screen whose menu items open pages in an embedded WebView, send a share Intent,
 * or toggle analytics and crash-reporting settings. The webview field is the shared state. It is
 * non-null only while a page is being shown: showURL sets it, and the page-finished handler clears
 * it once about:blank has loaded. The back callback reads that field to choose between navigating
 * back inside the page, blanking the page, or calling the native didTapBack. The close button also
 * ends in didTapBack through close.
 */
package com.adobe.aero.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.adobe.aero.R;
import com.adobe.aero.managers.Managers;
import com.adobe.spectrum.controls.SpectrumToggleSwitch;

public class MBSettingsFragmentActivity extends MBFragmentActivity {
  private final static String HELP_URL = "https://helpx.adobe.com/support/adobe-aero.html";
  private final static String FEEDBACK_URL = "https://adobeaero.uservoice.com/";
  private final static String TERMS_OF_USE_URL = "http://www.adobe.com/go/terms_en";
  private final static String PRIVATE_POLICY_URL = "http://www.adobe.com/go/privacy_policy_en";
  private final static String THIRD_PARTY_URL = "https://www.adobe.com/go/thirdparty";
  private final static String DO_NOT_SELL_URL = "https://www.adobe.com/privacy/ca-rights.html";
  private final static String LOCALE = "en";

  private native void didCreate();
  private native void didTapBack();

  /**
   * Holds the WebView while a page is shown and is null otherwise. The back-press callback depends
   * on this null check.
   */
  private WebView webview;

  private void setupButtons() {
    // Each item delegates to a small helper. The do-not-sell item calls showURL directly with its
    // constant.
    findViewById(R.id.close_button).setOnClickListener(view -> onCloseClicked(view));
    findViewById(R.id.help_menu_item).setOnClickListener(view -> openHelp(view));
    findViewById(R.id.send_feedback_menu_item).setOnClickListener(view -> openFeedback(view));
    findViewById(R.id.do_not_sell_my_info_button).setOnClickListener(view -> showURL(DO_NOT_SELL_URL));
    findViewById(R.id.terms_of_use_button).setOnClickListener(view -> openTermsOfUse(view));
    findViewById(R.id.privacy_policy_button).setOnClickListener(view -> openPrivacyPolicy(view));
    findViewById(R.id.third_party_notices_button).setOnClickListener(view -> openThirdPartyNotices(view));
    findViewById(R.id.share_menu_item).setOnClickListener(view -> onShareClicked(view));

    // version
    TextView view = findViewById(R.id.version_number);
    // Fixed literal text, not read from the installed package.
    view.setText("Version 0.2.1 (17)");

    // analytics
    SpectrumToggleSwitch analyticSwitch = findViewById(R.id.send_usage_info_switch);
    // The switch starts from the service's current opt-in value, and its listener writes each
    // later change back.
    analyticSwitch.setChecked(Managers.analyticsService().optIn());
    analyticSwitch.setSwitchOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The cast assumes the view given to this listener is a Switch. A Switch toggles before
        // its click listener runs, so isChecked returns the new state.
        Switch s = (Switch) v;
        Managers.analyticsService().setOptIn(s.isChecked());
      }
    });

    // crash reporting
    SpectrumToggleSwitch crashlyticsSwitch = findViewById(R.id.crash_reporting_switch);
    crashlyticsSwitch.setChecked(Managers.crashlyticsManager().getEnabled());
    crashlyticsSwitch.setSwitchOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Switch s = (Switch) v;
        Managers.crashlyticsManager().setEnabled(s.isChecked(), true);
      }
    });
  }

  private void openHelp(View view) {
    showURL(HELP_URL);
  }

  private void openFeedback(View view) {
    showURL(FEEDBACK_URL);
  }

  private void openTermsOfUse(View view) {
    showURL(TERMS_OF_USE_URL);
  }

  private void openPrivacyPolicy(View view) {
    showURL(PRIVATE_POLICY_URL);
  }

  private void openThirdPartyNotices(View view) {
    showURL(THIRD_PARTY_URL);
  }

  private void onShareClicked(View view) {
    shareApp();
  }

  private void close() {
    didTapBack();
  }

  /**
   * Closing is asynchronous. Loading about:blank triggers onPageFinished, which hides and releases
   * the WebView, so webview stays non-null until that page finishes loading.
   */
  private void closeWebView() {
    webview.loadUrl("about:blank");
  }

  private void onCloseClicked(View view) {
    close();
  }

  /**
   * Sends a plain-text ACTION_SEND with the store link. startActivity is called directly rather
   * than through a chooser.
   */
  private void shareApp() {
    String shareStr = "https://play.google.com/store/apps/details?id=com.adobe.aero.android";
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.putExtra(Intent.EXTRA_TEXT, shareStr);
    sendIntent.setType("text/plain");
    startActivity(sendIntent);
  }

  /**
   * Each call looks up the layout's WebView again, enables JavaScript, and installs a fresh
   * client, because the field may have been nulled by an earlier close.
   */
  private void showURL(String url) {
    webview = findViewById(R.id.web_view);
    WebSettings webSettings = webview.getSettings();
    webSettings.setJavaScriptEnabled(true);

    webview.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        // Teardown runs only for about:blank. It hides the view, clears history and the cache
        // including disk files, and nulls the field, so the next back press closes the screen.
        if (url.equals("about:blank")) {
          // The null check covers the case where the field was already cleared by an earlier blank
          // load.
          if (webview != null) {
            webview.setVisibility(View.GONE);
            webview.clearHistory();
            webview.clearCache(true);
            webview = null;
          }
        }
      }
    });
    webview.loadUrl(url);
    webview.setVisibility(View.VISIBLE);
    // bringToFront raises the WebView above its sibling views in the same parent.
    webview.bringToFront();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // For example, a user opens Help and follows one link. The first back press goes back to Help.
    // The second has no history left, so it loads about:blank and hides the view. The third finds
    // webview null and calls didTapBack.
    getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
      @Override
      public synchronized void handleOnBackPressed() {
        // get back to the main ui
        if (webview == null) {
          close();
        } else {
          if (webview.canGoBack()) {
            webview.goBack();
          } else {
            closeWebView();
          }
        }
      }
    });

    setContentView(R.layout.settings_activity);
    setupButtons();
    setStatusBarColorWithAttribute(R.attr.adobe_spectrum_grey1);
    setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    didCreate();
  }
}
