/*
 * Implements the analytics interface by writing each event as one debug-level Logcat message. Each
 * event method first rejects null for its non-null parameters through the Kotlin Intrinsics
 * checks, which throw before anything is logged. It then builds the message from a fixed event
 * label and its arguments. All messages share one tag, computed once from the class's simple name
 * in the nested Companion and read through getLogTag(). The class holds no per-instance state, so
 * any instance behaves the same.
 */
package com.telvono.behancefoundation.analytics;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LogcatBehanceAnalytics implements BehanceAnalyticsInterface {

    /**
     * Created once when the class loads. The null marker only selects the public constructor,
     * which delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Companion object/class used to hold static / class-level functions and properties for this class
     */
    public static final class Companion {

        @NonNull
        final private static String logTag;

        static {
            // The tag is the class's simple name, so filtering Logcat on that name shows every
            // message from this class. The static block runs once, when Companion is first
            // initialized.
            final @NonNull String simpleName = LogcatBehanceAnalytics.class.getSimpleName();
            // Throws if the name were null, so logTag and getLogTag() never yield null.
            Intrinsics.checkExpressionValueIsNotNull(simpleName, "LogcatBehanceAnalytics::class.java.simpleName");
            logTag = simpleName;
        }

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final String getLogTag () {
            return logTag;
        }

    }

    @Override
    public void activatedBehanceProfile(@NonNull String source){
        // Throws before logging when source is null. The same guard precedes logging for every
        // non-null parameter in the methods below.
        Intrinsics.checkParameterIsNotNull(source, "source");
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "activatedBehanceProfile:" + source);
    }

    @Override
    public void collectionCreated(@NonNull String collectionID) {
        Intrinsics.checkParameterIsNotNull(collectionID, "collectionID");
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "collection created collectionId:" + collectionID);
    }

    @Override
    public void collectionShared(@NonNull AnalyticsShareTargetId shareTarget, @Nullable String collectionUrl, @Nullable String collectionName) {
        Intrinsics.checkParameterIsNotNull(shareTarget, "shareTarget");
        // Only shareTarget is checked. The nullable url and name are concatenated as they are, so
        // a null value appears as the text "null". shareTarget is rendered through its toString().
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "collection shared. shareTarget:" + shareTarget +
                ", collectionUrl:" + collectionUrl + ", collectionName:" + collectionName);
    }

    @Override
    public void commentPosted(@NonNull String commentText) {
        Intrinsics.checkParameterIsNotNull(commentText, "commentText");
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "comment posted:" + commentText);
    }

    @Override
    public void error(@NonNull AnalyticsErrorType errorType, @NonNull Throwable exception, @NonNull HashMap<String, String> params) {
        Intrinsics.checkParameterIsNotNull(errorType, "errorType");
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Flattens params into one string with no separator between entries. For {a=1} the result
        // is "key:avalue:1", and a second entry is appended directly after it. Entry order follows
        // HashMap iteration, which is unspecified, and an empty map yields an empty string.
        StringBuilder keyAndValueStringbuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()){
            keyAndValueStringbuilder.append("key:");
            keyAndValueStringbuilder.append(entry.getKey());
            keyAndValueStringbuilder.append("value:");
            keyAndValueStringbuilder.append(entry.getValue());
        }
        // The exception is included through its toString(), which gives its class and message. No
        // stack trace is logged, because Log.d is called without the throwable argument.
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "error errorType:" + errorType +
                ", exception:" + exception + ", params:" + keyAndValueStringbuilder);

    }

    @Override
    public void galleryShared(@NonNull AnalyticsShareTargetId shareTarget, @Nullable String galleryUrl, @Nullable String galleryName) {
        Intrinsics.checkParameterIsNotNull(shareTarget, "shareTarget");
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "gallery shared. shareTarget:" + shareTarget + ", gallery url:" + galleryUrl +
                ", galleryName:" + galleryName);
    }

    @Override
    public void pageViewed(@NonNull AnalyticsPageViewId viewName) {
        Intrinsics.checkParameterIsNotNull(viewName, "viewName");
        // Logs viewName.name() rather than concatenating the object, which would call its
        // toString().
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "page viewed. " + viewName.name());
    }

    @Override
    public void postLiveModuleRendered() {
        // Takes no arguments, so this is the one event method with nothing to null-check.
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "postLiveModuleRendered");
    }

    @Override
    public void postLiveWiPOpened(@NonNull String videoId, @NonNull String videoTitle) {
        Intrinsics.checkParameterIsNotNull(videoId, "videoId");
        Intrinsics.checkParameterIsNotNull(videoTitle, "videoTitle");
        // Throws if videoId or videoTitle is null. The message is only the event name, and neither
        // value appears in the log.
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "postLiveWiPOpened");
    }

    @Override
    public void postUserLive(@NonNull String videoId, double userLiveSeconds) {
        Intrinsics.checkParameterIsNotNull(videoId, "videoId");
        // userLiveSeconds is a primitive double and cannot be null, so only videoId is checked.
        // Neither value appears in the message.
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "postUserLive");
    }

    @Override
    public void profileFollowed(@NonNull String userId) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "profile followed. " + userId);
    }

    @Override
    public void profileShared(@NonNull AnalyticsShareTargetId shareTarget, @Nullable String profileUrl, @Nullable String profileName) {
        Intrinsics.checkParameterIsNotNull(shareTarget, "shareTarget");
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "profile shared. shareTarget:" + shareTarget + ", profileUrl:" + profileUrl +
                ", profileName:" + profileName);
    }

    @Override
    public void profileUnfollowed(@NonNull String userId) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "profile unfollowed. " + userId);
    }

    @Override
    public void projectAddedToCollection(@NonNull String collectionId, @NonNull String projectId) {
        Intrinsics.checkParameterIsNotNull(collectionId, "collectionId");
        Intrinsics.checkParameterIsNotNull(projectId, "projectId");
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "project added to collection collectionId:" + collectionId +
                ", projectId:" + projectId);
    }

    @Override
    public void projectAppreciated(@NonNull String projectId) {
        Intrinsics.checkParameterIsNotNull(projectId, "projectId");
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "project appreciated. " + projectId);
    }

    @Override
    public void projectImageShared(@NonNull AnalyticsShareTargetId shareTarget, @Nullable String projectId, @Nullable String projectTitle) {
        Intrinsics.checkParameterIsNotNull(shareTarget, "shareTarget");
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "project image shared. shareTarget:" + shareTarget + ", project id: " + projectId +
                ", projectTitle:" + projectTitle);
    }

    @Override
    public void projectRemovedFromCollection(@NonNull String collectionId, @NonNull String projectId) {
        Intrinsics.checkParameterIsNotNull(collectionId, "collectionId");
        Intrinsics.checkParameterIsNotNull(projectId, "projectId");
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "project removed from collection collectionId:" + collectionId +
                ", projectId:" + projectId);
    }

    @Override
    public void projectShared(@NonNull AnalyticsShareTargetId shareTarget, @Nullable String projectUrl, @Nullable String projectName) {
        Intrinsics.checkParameterIsNotNull(shareTarget, "shareTarget");
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "project shared. shareTarget:" + shareTarget + ", projectUrl:" + projectUrl +
                ", projectName:" + projectName);
    }

    @Override
    public void projectUnappreciated(@NonNull String projectId) {
        Intrinsics.checkParameterIsNotNull(projectId, "projectId");
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "project unappreciated. " + projectId);
    }

    @Override
    public void teamShared(@NonNull AnalyticsShareTargetId shareTarget, @Nullable String teamUrl, @Nullable String teamName) {
        Intrinsics.checkParameterIsNotNull(shareTarget, "shareTarget");
        // Unlike the other share methods, this message writes the target without a "shareTarget:"
        // label.
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "team shared. " + shareTarget + ", team url:" + teamUrl +
                ", team name:" + teamName);
    }

    @Override
    public void viewedActivateProfile(@NonNull String source){
        Intrinsics.checkParameterIsNotNull(source, "source");
        Log.d(LogcatBehanceAnalytics.Companion.getLogTag(), "viewed activate profile:" + source);
    }

}
