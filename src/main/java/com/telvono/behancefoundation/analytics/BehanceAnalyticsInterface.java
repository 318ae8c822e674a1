/*
 * Defines the analytics events the app reports: page views, follows, appreciations, collection
 * edits, comments, shares, live-video events, profile activation and errors. An implementation
 * receives each event as one method call. The share methods pair an AnalyticsShareTargetId with
 * item details that may be null, and pageViewed takes an AnalyticsPageViewId.
 */
package com.telvono.behancefoundation.analytics;

import java.util.HashMap;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BehanceAnalyticsInterface {
    void activatedBehanceProfile(@NotNull String source);

    void collectionCreated(@NotNull String collectionID);

    void collectionShared(@NotNull AnalyticsShareTargetId shareTarget, @Nullable String collectionUrl, @Nullable String collectionName);

    void commentPosted(@NotNull String commentText);

    /**
     * The parameter type is HashMap rather than Map, so callers must build a HashMap of extra
     * string details to send with the error.
     */
    void error(@NotNull AnalyticsErrorType errorType, @NotNull Throwable exception, @NotNull HashMap<String, String> params);

    void galleryShared(@NotNull AnalyticsShareTargetId shareTarget, @Nullable String galleryUrl, @Nullable String galleryName);

    void pageViewed(@NotNull AnalyticsPageViewId viewName);

    void postLiveModuleRendered();

    void postLiveWiPOpened(@NotNull String videoId, @NotNull String videoTitle);

    /**
     * The position in the video is given as fractional seconds.
     */
    void postUserLive(@NotNull String videoId, double userLiveSecondsIn);

    void profileFollowed(@NotNull String userId);

    void profileShared(@NotNull AnalyticsShareTargetId shareTarget, @Nullable String profileUrl, @Nullable String profileName);

    void profileUnfollowed(@NotNull String userId);

    void projectAddedToCollection(@NotNull String collectionId, @NotNull String projectId);

    void projectAppreciated(@NotNull String projectId);

    /**
     * Unlike the other share methods, this one takes a project ID and title rather than a URL and
     * name.
     */
    void projectImageShared(@NotNull AnalyticsShareTargetId shareTarget, @Nullable String projectID, @Nullable String projectTitle);

    void projectRemovedFromCollection(@NotNull String collectionId, @NotNull String projectId);

    void projectShared(@NotNull AnalyticsShareTargetId shareTarget, @Nullable String projectUrl, @Nullable String projectName);

    void projectUnappreciated(@NotNull String projectId);

    void teamShared(@NotNull AnalyticsShareTargetId shareTarget, @Nullable String teamUrl, @Nullable String teamName);

    void viewedActivateProfile(@NotNull String source);
}
