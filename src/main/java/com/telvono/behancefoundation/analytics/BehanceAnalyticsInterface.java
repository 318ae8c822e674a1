package com.telvono.behancefoundation.analytics;

import java.util.HashMap;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 15}, bv = {1, 0, 3}, d1 = {"\0B\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u001c\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u0006\n\u0002\b\b\bf\u0018\u00002\u00020\u0001J\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u0017\u0010\u0007\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\u0007\u0010\u0006J\u0017\u0010\t\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\t\u0010\u0006J\u0017\u0010\n\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\n\u0010\u0006J\u0017\u0010\r\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\u000bH&\u00a2\u0006\u0004\b\r\u0010\u000eJ+\u0010\u0013\u001a\u00020\u00042\u0006\u0010\u0010\u001a\u00020\u000f2\b\u0010\u0011\u001a\u0004\u0018\u00010\u00022\b\u0010\u0012\u001a\u0004\u0018\u00010\u0002H&\u00a2\u0006\u0004\b\u0013\u0010\u0014J+\u0010\u0017\u001a\u00020\u00042\u0006\u0010\u0010\u001a\u00020\u000f2\b\u0010\u0015\u001a\u0004\u0018\u00010\u00022\b\u0010\u0016\u001a\u0004\u0018\u00010\u0002H&\u00a2\u0006\u0004\b\u0017\u0010\u0014J+\u0010\u001a\u001a\u00020\u00042\u0006\u0010\u0010\u001a\u00020\u000f2\b\u0010\u0018\u001a\u0004\u0018\u00010\u00022\b\u0010\u0019\u001a\u0004\u0018\u00010\u0002H&\u00a2\u0006\u0004\b\u001a\u0010\u0014J+\u0010\u001d\u001a\u00020\u00042\u0006\u0010\u0010\u001a\u00020\u000f2\b\u0010\u001b\u001a\u0004\u0018\u00010\u00022\b\u0010\u001c\u001a\u0004\u0018\u00010\u0002H&\u00a2\u0006\u0004\b\u001d\u0010\u0014J+\u0010 \u001a\u00020\u00042\u0006\u0010\u0010\u001a\u00020\u000f2\b\u0010\u001e\u001a\u0004\u0018\u00010\u00022\b\u0010\u001f\u001a\u0004\u0018\u00010\u0002H&\u00a2\u0006\u0004\b \u0010\u0014J+\u0010#\u001a\u00020\u00042\u0006\u0010\u0010\u001a\u00020\u000f2\b\u0010!\u001a\u0004\u0018\u00010\u00022\b\u0010\"\u001a\u0004\u0018\u00010\u0002H&\u00a2\u0006\u0004\b#\u0010\u0014J\u0017\u0010%\u001a\u00020\u00042\u0006\u0010$\u001a\u00020\u0002H&\u00a2\u0006\u0004\b%\u0010\u0006J\u001f\u0010'\u001a\u00020\u00042\u0006\u0010&\u001a\u00020\u00022\u0006\u0010\b\u001a\u00020\u0002H&\u00a2\u0006\u0004\b'\u0010(J\u001f\u0010)\u001a\u00020\u00042\u0006\u0010&\u001a\u00020\u00022\u0006\u0010\b\u001a\u00020\u0002H&\u00a2\u0006\u0004\b)\u0010(J\u0017\u0010+\u001a\u00020\u00042\u0006\u0010*\u001a\u00020\u0002H&\u00a2\u0006\u0004\b+\u0010\u0006J3\u00102\u001a\u00020\u00042\u0006\u0010-\u001a\u00020,2\u0006\u0010/\u001a\u00020.2\u0012\u00101\u001a\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u000200H&\u00a2\u0006\u0004\b2\u00103J\u0017\u00105\u001a\u00020\u00042\u0006\u00104\u001a\u00020\u0002H&\u00a2\u0006\u0004\b5\u0010\u0006J\u0017\u00106\u001a\u00020\u00042\u0006\u00104\u001a\u00020\u0002H&\u00a2\u0006\u0004\b6\u0010\u0006J\u001f\u0010:\u001a\u00020\u00042\u0006\u00107\u001a\u00020\u00022\u0006\u00109\u001a\u000208H&\u00a2\u0006\u0004\b:\u0010;J\u000f\u0010<\u001a\u00020\u0004H&\u00a2\u0006\u0004\b<\u0010=J\u001f\u0010?\u001a\u00020\u00042\u0006\u00107\u001a\u00020\u00022\u0006\u0010>\u001a\u00020\u0002H&\u00a2\u0006\u0004\b?\u0010(\u00a8\u0006@"}, d2 = {"Lcom/telvono/behancefoundation/analytics/BehanceAnalyticsInterface;", "", "", "userId", "Lk/g2;", "profileFollowed", "(Ljava/lang/String;)V", "profileUnfollowed", "projectId", "projectAppreciated", "projectUnappreciated", "Lcom/telvono/behancefoundation/analytics/AnalyticsPageViewId;", "viewName", "pageViewed", "(Lcom/telvono/behancefoundation/analytics/AnalyticsPageViewId;)V", "Lcom/telvono/behancefoundation/analytics/AnalyticsShareTargetId;", "shareTarget", "collectionUrl", "collectionName", "collectionShared", "(Lcom/telvono/behancefoundation/analytics/AnalyticsShareTargetId;Ljava/lang/String;Ljava/lang/String;)V", "profileUrl", "profileName", "profileShared", "projectUrl", "projectName", "projectShared", "projectID", "projectTitle", "projectImageShared", "galleryUrl", "galleryName", "galleryShared", "teamUrl", "teamName", "teamShared", "commentText", "commentPosted", "collectionId", "projectAddedToCollection", "(Ljava/lang/String;Ljava/lang/String;)V", "projectRemovedFromCollection", "collectionID", "collectionCreated", "Lcom/telvono/behancefoundation/analytics/AnalyticsErrorType;", "errorType", "", "exception", "Ljava/util/HashMap;", "params", "error", "(Lcom/telvono/behancefoundation/analytics/AnalyticsErrorType;Ljava/lang/Throwable;Ljava/util/HashMap;)V", "source", "viewedActivateProfile", "activatedBehanceProfile", "videoId", "", "userLiveSecondsIn", "postUserLive", "(Ljava/lang/String;D)V", "postLiveModuleRendered", "()V", "videoTitle", "postLiveWiPOpened", "behancefoundation_productionRelease"})
public interface BehanceAnalyticsInterface {
    void activatedBehanceProfile(@NotNull String source);

    void collectionCreated(@NotNull String collectionID);

    void collectionShared(@NotNull AnalyticsShareTargetId shareTarget, @Nullable String collectionUrl, @Nullable String collectionName);

    void commentPosted(@NotNull String commentText);

    void error(@NotNull AnalyticsErrorType errorType, @NotNull Throwable exception, @NotNull HashMap<String, String> params);

    void galleryShared(@NotNull AnalyticsShareTargetId shareTarget, @Nullable String galleryUrl, @Nullable String galleryName);

    void pageViewed(@NotNull AnalyticsPageViewId viewName);

    void postLiveModuleRendered();

    void postLiveWiPOpened(@NotNull String videoId, @NotNull String videoTitle);

    void postUserLive(@NotNull String videoId, double userLiveSecondsIn);

    void profileFollowed(@NotNull String userId);

    void profileShared(@NotNull AnalyticsShareTargetId shareTarget, @Nullable String profileUrl, @Nullable String profileName);

    void profileUnfollowed(@NotNull String userId);

    void projectAddedToCollection(@NotNull String collectionId, @NotNull String projectId);

    void projectAppreciated(@NotNull String projectId);

    void projectImageShared(@NotNull AnalyticsShareTargetId shareTarget, @Nullable String projectID, @Nullable String projectTitle);

    void projectRemovedFromCollection(@NotNull String collectionId, @NotNull String projectId);

    void projectShared(@NotNull AnalyticsShareTargetId shareTarget, @Nullable String projectUrl, @Nullable String projectName);

    void projectUnappreciated(@NotNull String projectId);

    void teamShared(@NotNull AnalyticsShareTargetId shareTarget, @Nullable String teamUrl, @Nullable String teamName);

    void viewedActivateProfile(@NotNull String source);
}
