/*
 * Sends a report about one livestream to the service as an authenticated form POST, and the OkHttp
 * callback passed in receives the outcome. The shared INSTANCE is the only way to reach the one
 * call.
 */
package com.telvono.becore.networking;

import android.net.Uri;

import com.telvono.behancefoundation.webservices.OkHttpHelper;
import com.telvono.behancefoundation.webservices.WebServiceUtility;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

public final class ReportApi {
    public static final ReportApi INSTANCE = new ReportApi();

    private ReportApi() {
    }

    public final void submitLivestreamingReport(int reasonCode, @NotNull String streamId, @Nullable String reportMessage, @NotNull Callback callback) {
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        FormBody.Builder formBuilder = new FormBody.Builder();
        // The code is sent as its decimal text, so 3 becomes "3".
        formBuilder.add("reason", String.valueOf(reasonCode));
        // The message field is left out when it is null, empty or only whitespace, so the server
        // then receives only the reason.
        if (!(reportMessage == null || StringsKt.isBlank(reportMessage))) {
            formBuilder.add("message", reportMessage);
        }
        FormBody formBody = formBuilder.build();
        Intrinsics.checkNotNullExpressionValue(formBody, "formBuilder.build()");
        // Appends report, livestream and the stream id as path segments to the base API URL.
        // appendPath encodes the id, so an id of "a/b" stays one segment, "a%2Fb".
        String url = Uri.parse(WebServiceUtility.baseApiUrl()).buildUpon().appendPath("report").appendPath("livestream").appendPath(streamId).build().toString();
        Intrinsics.checkNotNullExpressionValue(url, "Uri.parse(WebServiceUtil\u2026              .toString()");
        // The request goes through the auth-adding helper, and its response or failure goes to the
        // callback rather than back to this method.
        OkHttpHelper.callWithAuth(new Request.Builder().url(url).post(formBody).build(), callback);
    }
}
