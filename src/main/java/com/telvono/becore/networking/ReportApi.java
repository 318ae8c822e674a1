package com.telvono.becore.networking;

import android.net.Uri;

import com.telvono.behancefoundation.webservices.OkHttpHelper;
import com.telvono.sdk.webservices.WebServiceUtility;

import kotlin.Metadata;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

@Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\f\u0010\rJ/\u0010\n\u001a\u00020\t2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00042\b\u0010\u0006\u001a\u0004\u0018\u00010\u00042\u0006\u0010\b\u001a\u00020\u0007\u00a2\u0006\u0004\b\n\u0010\u000b\u00a8\u0006\u000e", d2 = {"Lcom/telvono/becore/networking/ReportApi;", "", "", "reasonCode", "", "streamId", "reportMessage", "Lo/j;", "callback", "Lk/g2;", "submitLivestreamingReport", "(ILjava/lang/String;Ljava/lang/String;Lo/j;)V", "<init>", "()V", "becore_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class ReportApi {
    public static final ReportApi INSTANCE = new ReportApi();

    private ReportApi() {
    }

    public final void submitLivestreamingReport(int reasonCode, @NotNull String streamId, @Nullable String reportMessage, @NotNull Callback callback) {
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("reason", String.valueOf(reasonCode));
        if (!(reportMessage == null || StringsKt.isBlank(reportMessage))) {
            formBuilder.add("message", reportMessage);
        }
        FormBody formBody = formBuilder.build();
        Intrinsics.checkNotNullExpressionValue(formBody, "formBuilder.build()");
        String url = Uri.parse(WebServiceUtility.baseApiUrl()).buildUpon().appendPath("report").appendPath("livestream").appendPath(streamId).build().toString();
        Intrinsics.checkNotNullExpressionValue(url, "Uri.parse(WebServiceUtil\u2026              .toString()");
        OkHttpHelper.callWithAuth(new Request.Builder().url(url).post(formBody).build(), callback);
    }
}
