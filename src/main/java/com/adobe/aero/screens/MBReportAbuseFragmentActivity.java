/*
 * Shows a report-abuse screen and forwards the user's choices to natively implemented methods.
 * onCreate inflates the layout and registers the back-press callback. It then wires the toolbar
 * back button, both description texts with a tappable terms-of-use span, and one button per
 * ReasonType, and calls didCreate last. A back press or a tap on the back button calls
 * didTapCancel, and a reason button passes its reasonType.typeString() to didTapReason. The screen
 * finishes itself only when a result of RESULT_OK comes back, and onDestroy unregisters the back
 * callback that onCreate added.
 */
package com.adobe.aero.screens;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import com.adobe.aero.R;

public class MBReportAbuseFragmentActivity extends MBFragmentActivity {
  public static final String INTENT_DOCUMENT_ASSET_ID = "INTENT_DOCUMENT_ASSET_ID";
  public static final String INTENT_CONTENT_URL = "INTENT_CONTENT_URL";

  private native void didCreate();
  private native void didTapReason(String reasonType);
  private native void didTapCancel();

  /**
   * The callback is enabled from construction, so it replaces the default back behaviour: a back
   * press does not finish the activity here and only calls didTapCancel.
   */
  private OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
    @Override
    public synchronized void handleOnBackPressed() {
      didTapCancel();
    }
  };

  private void setupBackButton() {
    Button backButton = findViewById(R.id.icon_actionbar_back_button);
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        didTapCancel();
      }
    });
  }

  /**
   * Each listed ReasonType gets its own button, and any other constant falls to the "others"
   * button. Because setOnClickListener replaces an earlier listener, if several constants reach
   * the default case, that button reports whichever of them the loop in onCreate visits last.
   */
  private void setupButtonForAbuseReason(MBReportAbuseFormFragmentActivity.ReasonType reasonType) {
    int buttonId;
    switch (reasonType) {
      case OFFENSIVE_CONTENT:
        buttonId = R.id.report_abuse_reason_offensive_content_button;
        break;
      case DEFAMATION:
        buttonId = R.id.report_abuse_reason_defamation_button;
        break;
      case EXPLICIT_CONTENT:
        buttonId = R.id.report_abuse_reason_explicit_content_button;
        break;
      case TRADEMARK_INFRINGEMENT:
        buttonId = R.id.report_abuse_reason_trademark_infringement_button;
        break;
      case HATE_CONTENT:
        buttonId = R.id.report_abuse_reason_hate_content_button;
        break;
      default:
        buttonId = R.id.report_abuse_reason_others_button;
        break;
    }
    Button button = findViewById(buttonId);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        didTapReason(reasonType.typeString());
      }
    });
  }

  private void setupCopyrightDescriptionTextView() {
    TextView textView = findViewById(R.id.report_abuse_copyright_description);
    Resources res = getResources();
    String termsOfUse = res.getString(R.string.REPORT_ABUSE_TERMS_OF_USE);
    String termsOfUseLink = res.getString(R.string.REPORT_ABUSE_TERMS_OF_USE_LINK);
    // String.format puts the terms-of-use text into the template verbatim, so stringWithHyperlink
    // can find that same text again with indexOf.
    String description = String.format(res.getString(R.string.REPORT_ABUSE_COPYRIGHT_DESCRIPTION), termsOfUse);
    // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, and the link
    // would do nothing.
    textView.setMovementMethod(new LinkMovementMethod());
    textView.setText(stringWithHyperlink(description, termsOfUse, termsOfUseLink));
  }

  private void setupDescriptionTextView() {
    TextView textView = findViewById(R.id.report_abuse_description);
    Resources res = getResources();
    String termsOfUse = res.getString(R.string.REPORT_ABUSE_TERMS_OF_USE);
    String termsOfUseLink = res.getString(R.string.REPORT_ABUSE_TERMS_OF_USE_LINK);
    String description = String.format(res.getString(R.string.REPORT_ABUSE_DESCRIPTION), termsOfUse);
    textView.setMovementMethod(new LinkMovementMethod());
    textView.setText(stringWithHyperlink(description, termsOfUse, termsOfUseLink));
  }

  /**
   * Makes the first occurrence of subText tappable. The tap opens HtmlContentRendererActivity with
   * the link as the URL extra and subText as the title. The Intent is built once and reused for
   * every tap.
   */
  private SpannableString stringWithHyperlink(String fullText, String subText, final String link) {
    SpannableString spannable = new SpannableString(fullText);
    final Intent intent = new Intent(this, HtmlContentRendererActivity.class);
    intent.putExtra("INTENT_EXTRA_URL", link);
    intent.putExtra("INTENT_EXTRA_TITLE", subText);
    final ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View view) {
        startActivity(intent);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        // super keeps the default link colouring, and the next two lines switch off bold and
        // underline so the link matches the surrounding text's weight.
        super.updateDrawState(ds);
        ds.setFakeBoldText(false);
        ds.setUnderlineText(false);
      }
    };
    // indexOf returns the first match only. For example, in "See Terms of Use." with subText
    // "Terms of Use", the index is 4 and the span covers 4 to 16. If subText is absent, the index
    // is -1 and setSpan throws.
    int index = fullText.indexOf(subText);
    spannable.setSpan(clickableSpan, index, index + subText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannable;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The request code is not checked. Any RESULT_OK delivered to this activity closes the screen,
    // and other result codes leave it open.
    if (resultCode == Activity.RESULT_OK) {
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.report_abuse_activity);
    getOnBackPressedDispatcher().addCallback(onBackPressedCallback);

    setupBackButton();
    setupDescriptionTextView();
    setupCopyrightDescriptionTextView();
    // values() yields every ReasonType in declaration order, so each constant gets a listener.
    for (MBReportAbuseFormFragmentActivity.ReasonType reasonType : MBReportAbuseFormFragmentActivity.ReasonType.values()) {
      setupButtonForAbuseReason(reasonType);
    }
    setStatusBarColorWithAttribute(R.attr.adobe_spectrum_grey1);
    setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    didCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The callback was added without a lifecycle owner, so it stays registered until removed
    // explicitly here.
    onBackPressedCallback.remove();
  }
}
