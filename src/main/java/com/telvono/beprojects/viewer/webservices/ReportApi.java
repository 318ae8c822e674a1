/*
 * Sends a content report as a form-encoded POST to report/{contentType}/{contentId} under the base
 * API URL, through OkHttpHelper.callWithAuth. The outcome reaches the caller only through the
 * supplied OkHttp Callback.
 */
package com.telvono.beprojects.viewer.webservices;

import com.telvono.behancefoundation.webservices.OkHttpHelper;
import com.telvono.behancefoundation.webservices.WebServiceUtility;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

public class ReportApi {

    private static final String REPORT_PATH = "report";

    private static final String REPORT_FORM_REASON = "reason";
    private static final String REPORT_FORM_MESSAGE = "message";

    public static void submitReport(int reasonType, String reportComment, String contentType, int contentId, Callback callback) {

        // Construct form
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add(REPORT_FORM_REASON, String.valueOf(reasonType));
        // The message field is sent only for a non-empty comment; null or empty leaves it out and
        // only the reason is posted.
        if (reportComment != null && !reportComment.isEmpty()) {
            formBuilder.add(REPORT_FORM_MESSAGE, reportComment);
        }
        FormBody form = formBuilder.build();

        // Construct URL
        String url = WebServiceUtility.baseApiUrl() + "/" + REPORT_PATH + "/" + contentType + "/" + contentId;

        // Example: reason 3, contentType "project" and id 42 post reason=3 to the base URL
        // followed by /report/project/42.
        OkHttpHelper.callWithAuth(new Request.Builder().url(url).post(form).build(), callback);
    }

}
