/*
 * Turns app actions into analytics events on the engine passed as each method's first parameter.
 * Most methods build a fresh string-keyed HashMap of parameters and call sendEvent with the name()
 * of an AnalyticsEventType constant. Events with nothing to report pass a null map. logError calls
 * sendException instead, and logEvent forwards a caller-chosen name and map unchanged. No mutable
 * state is shared, and only sign-in chains several events in a fixed order.
 */
package com.telvono.behancefoundation.analytics;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds only static members and constant parameter keys, so every method works on its arguments
 * alone. Changing a key's value changes the map key that each receiver of these events reads.
 */
public final class AdobeAnalyticsExtensionKt {
    /**
     * The collection and project methods write the literal "collection_id" rather than this
     * constant, so the two spellings must stay identical.
     */
    private static final String COLLECTION_ID = "collection_id";
    private static final String COLLECTION_TITLE = "collection_title";
    private static final String COLLECTION_URL = "collection_url";
    private static final String COMMENT = "comment";
    private static final String GALLERY_TITLE = "gallery_title";
    private static final String GALLERY_URL = "gallery_url";
    /**
     * Unlike the other keys this one is upper case, and logPageView writes the same text as a
     * literal.
     */
    private static final String PAGE = "PAGE";
    private static final String PROFILE_NAME = "profile_name";
    private static final String PROFILE_URL = "profile_url";
    private static final String PROJECT_ID = "project_id";
    private static final String PROJECT_TITLE = "project_title";
    private static final String PROJECT_URL = "project_url";
    private static final String RECIPIENTS = "recipients";
    private static final String SHARE_TYPE = "share_type";
    private static final String SOURCE = "source";
    private static final String TEAM_TITLE = "team_title";
    private static final String TEAM_URL = "team_url";
    private static final String THREAD_ID = "thread_id";
    private static final String UNIQUE_ID = "unique_id";

    /**
     * The source string is stored as given, with no check or trimming.
     */
    public static final void logActivateUiViewed(@NotNull AdobeAnalyticsEngine logActivateUiViewed, @NotNull String source) {
        HashMap hashMap = new HashMap();
        hashMap.put(SOURCE, source);
        // Event names come from the enum constant's name(), so renaming a constant renames the
        // event that is sent.
        logActivateUiViewed.sendEvent(AnalyticsEventType.ACTIVATE_UI_VIEWED.name(), hashMap);
    }

    public static final void logApplicationLaunch(@NotNull AdobeAnalyticsEngine logApplicationLaunch) {
        // A null map is passed, not an empty one, because this event carries no parameters.
        logApplicationLaunch.sendEvent(AnalyticsEventType.APPLICATION_LAUNCH.name(), null);
    }

    public static final void logCollectionCreated(@NotNull AdobeAnalyticsEngine logCollectionCreated, @NotNull String collectionID) {
        HashMap hashMap = new HashMap();
        hashMap.put("collection_id", collectionID);
        logCollectionCreated.sendEvent(AnalyticsEventType.COLLECTION_CREATED.name(), hashMap);
    }

    public static final void logCollectionDeleted(@NotNull AdobeAnalyticsEngine logCollectionDeleted, @NotNull String collectionID) {
        HashMap hashMap = new HashMap();
        hashMap.put("collection_id", collectionID);
        logCollectionDeleted.sendEvent(AnalyticsEventType.COLLECTION_DELETED.name(), hashMap);
    }

    /**
     * Collection, gallery, profile and team follows all use the same unique_id key, so only the
     * event name tells them apart.
     */
    public static final void logCollectionFollowed(@NotNull AdobeAnalyticsEngine logCollectionFollowed, @NotNull String uniqueId) {
        HashMap hashMap = new HashMap();
        hashMap.put(UNIQUE_ID, uniqueId);
        logCollectionFollowed.sendEvent(AnalyticsEventType.COLLECTION_FOLLOWED.name(), hashMap);
    }

    /**
     * Each share method follows one pattern: the share target's name() goes under share_type, and
     * the two nullable strings are stored after null is replaced with "". Every share map
     * therefore always has exactly three keys.
     */
    public static final void logCollectionShared(@NotNull AdobeAnalyticsEngine logCollectionShared, @NotNull AnalyticsShareTargetId shareTarget, @Nullable String collectionUrl, @Nullable String collectionName) {
        HashMap hashMap = new HashMap();
        hashMap.put(SHARE_TYPE, shareTarget.name());
        // For example, with collectionUrl null and collectionName "Sketches", the map sent is
        // share_type=<target name>, collection_url="", collection_title="Sketches".
        if (collectionUrl == null) {
            collectionUrl = "";
        }
        hashMap.put(COLLECTION_URL, collectionUrl);
        if (collectionName == null) {
            collectionName = "";
        }
        hashMap.put(COLLECTION_TITLE, collectionName);
        logCollectionShared.sendEvent(AnalyticsEventType.COLLECTION_SHARED.name(), hashMap);
    }

    public static final void logCollectionUnFollowed(@NotNull AdobeAnalyticsEngine logCollectionUnFollowed, @NotNull String uniqueId) {
        HashMap hashMap = new HashMap();
        hashMap.put(UNIQUE_ID, uniqueId);
        logCollectionUnFollowed.sendEvent(AnalyticsEventType.COLLECTION_UNFOLLOWED.name(), hashMap);
    }

    /**
     * The whole comment text is sent as the value, with no length limit or trimming in this
     * method.
     */
    public static final void logCommentPosted(@NotNull AdobeAnalyticsEngine logCommentPosted, @NotNull String commentText) {
        HashMap hashMap = new HashMap();
        hashMap.put(COMMENT, commentText);
        logCommentPosted.sendEvent(AnalyticsEventType.COMMENT_POSTED.name(), hashMap);
    }

    public static final void logDeviceTokenExpired(@NotNull AdobeAnalyticsEngine logDeviceTokenExpired) {
        logDeviceTokenExpired.sendEvent(AnalyticsEventType.DEVICE_TOKEN_EXPIRED.name(), null);
    }

    /**
     * Everything is forwarded to sendException unchanged. A null errorMessage is passed on as
     * null, and errorParams is neither copied nor checked here.
     */
    public static final void logError(@NotNull AdobeAnalyticsEngine logError, @NotNull AnalyticsErrorType errorType, @Nullable String errorMessage, @NotNull Map<String, String> errorParams) {
        logError.sendException(errorType, errorMessage, errorParams);
    }

    /**
     * A raw passthrough: the caller chooses any event name, including ones outside
     * AnalyticsEventType, and the map may be null.
     */
    public static final void logEvent(@NotNull AdobeAnalyticsEngine logEvent, @NotNull String eventName, @Nullable Map<String, String> map) {
        logEvent.sendEvent(eventName, map);
    }

    public static final void logGalleryFollowed(@NotNull AdobeAnalyticsEngine logGalleryFollowed, @NotNull String uniqueId) {
        HashMap hashMap = new HashMap();
        hashMap.put(UNIQUE_ID, uniqueId);
        logGalleryFollowed.sendEvent(AnalyticsEventType.GALLERY_FOLLOWED.name(), hashMap);
    }

    /**
     * Follows the same null-to-empty pattern as the other share methods, using the gallery_url and
     * gallery_title keys.
     */
    public static final void logGalleryShared(@NotNull AdobeAnalyticsEngine logGalleryShared, @NotNull AnalyticsShareTargetId shareTarget, @Nullable String galleryUrl, @Nullable String galleryName) {
        HashMap hashMap = new HashMap();
        hashMap.put(SHARE_TYPE, shareTarget.name());
        if (galleryUrl == null) {
            galleryUrl = "";
        }
        hashMap.put(GALLERY_URL, galleryUrl);
        if (galleryName == null) {
            galleryName = "";
        }
        hashMap.put(GALLERY_TITLE, galleryName);
        logGalleryShared.sendEvent(AnalyticsEventType.GALLERY_SHARED.name(), hashMap);
    }

    public static final void logGalleryUnFollowed(@NotNull AdobeAnalyticsEngine logGalleryUnFollowed, @NotNull String uniqueId) {
        HashMap hashMap = new HashMap();
        hashMap.put(UNIQUE_ID, uniqueId);
        logGalleryUnFollowed.sendEvent(AnalyticsEventType.GALLERY_UNFOLLOWED.name(), hashMap);
    }

    /**
     * The page is recorded as the enum constant's name(), so renaming an AnalyticsPageViewId
     * constant changes the reported page value.
     */
    public static final void logPageView(@NotNull AdobeAnalyticsEngine logPageView, @NotNull AnalyticsPageViewId viewName) {
        HashMap hashMap = new HashMap();
        hashMap.put("PAGE", viewName.name());
        logPageView.sendEvent(AnalyticsEventType.PAGE_VIEW.name(), hashMap);
    }

    /**
     * Uses the same source key as logActivateUiViewed but sends a different event type.
     */
    public static final void logProfileActivated(@NotNull AdobeAnalyticsEngine logProfileActivated, @NotNull String source) {
        HashMap hashMap = new HashMap();
        hashMap.put(SOURCE, source);
        logProfileActivated.sendEvent(AnalyticsEventType.BEHANCE_PROFILE_ACTIVATED.name(), hashMap);
    }

    public static final void logProfileFollowed(@NotNull AdobeAnalyticsEngine logProfileFollowed, @NotNull String uniqueId) {
        HashMap hashMap = new HashMap();
        hashMap.put(UNIQUE_ID, uniqueId);
        logProfileFollowed.sendEvent(AnalyticsEventType.PROFILE_FOLLOWED.name(), hashMap);
    }

    public static final void logProfileShared(@NotNull AdobeAnalyticsEngine logProfileShared, @NotNull AnalyticsShareTargetId shareTarget, @Nullable String profileUrl, @Nullable String profileName) {
        HashMap hashMap = new HashMap();
        hashMap.put(SHARE_TYPE, shareTarget.name());
        if (profileUrl == null) {
            profileUrl = "";
        }
        hashMap.put(PROFILE_URL, profileUrl);
        if (profileName == null) {
            profileName = "";
        }
        hashMap.put(PROFILE_NAME, profileName);
        logProfileShared.sendEvent(AnalyticsEventType.PROFILE_SHARED.name(), hashMap);
    }

    public static final void logProfileUnFollowed(@NotNull AdobeAnalyticsEngine logProfileUnFollowed, @NotNull String uniqueId) {
        HashMap hashMap = new HashMap();
        hashMap.put(UNIQUE_ID, uniqueId);
        logProfileUnFollowed.sendEvent(AnalyticsEventType.PROFILE_UNFOLLOWED.name(), hashMap);
    }

    /**
     * Sends both ids under separate keys. The event name keeps the plural form of its enum
     * constant.
     */
    public static final void logProjectAddedToCollection(@NotNull AdobeAnalyticsEngine logProjectAddedToCollection, @NotNull String collectionId, @NotNull String projectId) {
        HashMap hashMap = new HashMap();
        hashMap.put("collection_id", collectionId);
        hashMap.put(PROJECT_ID, projectId);
        logProjectAddedToCollection.sendEvent(AnalyticsEventType.PROJECT_ADDED_TO_COLLECTIONS.name(), hashMap);
    }

    public static final void logProjectAppreciated(@NotNull AdobeAnalyticsEngine logProjectAppreciated, @NotNull String projectId) {
        HashMap hashMap = new HashMap();
        hashMap.put(PROJECT_ID, projectId);
        logProjectAppreciated.sendEvent(AnalyticsEventType.PROJECT_APPRECIATED.name(), hashMap);
    }

    /**
     * Unlike logProjectShared, this method records the project id rather than a URL. Both methods
     * put the name under project_title.
     */
    public static final void logProjectImageShared(@NotNull AdobeAnalyticsEngine logProjectImageShared, @NotNull AnalyticsShareTargetId shareTarget, @Nullable String projectID, @Nullable String projectTitle) {
        HashMap hashMap = new HashMap();
        hashMap.put(SHARE_TYPE, shareTarget.name());
        if (projectID == null) {
            projectID = "";
        }
        hashMap.put(PROJECT_ID, projectID);
        if (projectTitle == null) {
            projectTitle = "";
        }
        hashMap.put(PROJECT_TITLE, projectTitle);
        logProjectImageShared.sendEvent(AnalyticsEventType.PROJECT_IMAGE_SHARED.name(), hashMap);
    }

    /**
     * Builds the same two-key map as logProjectAddedToCollection, and only the event type differs.
     */
    public static final void logProjectRemovedFromCollection(@NotNull AdobeAnalyticsEngine logProjectRemovedFromCollection, @NotNull String collectionId, @NotNull String projectId) {
        HashMap hashMap = new HashMap();
        hashMap.put("collection_id", collectionId);
        hashMap.put(PROJECT_ID, projectId);
        logProjectRemovedFromCollection.sendEvent(AnalyticsEventType.PROJECT_REMOVED_FROM_COLLECTION.name(), hashMap);
    }

    /**
     * projectName is stored under project_title, the same key that logProjectImageShared uses for
     * projectTitle.
     */
    public static final void logProjectShared(@NotNull AdobeAnalyticsEngine logProjectShared, @NotNull AnalyticsShareTargetId shareTarget, @Nullable String projectUrl, @Nullable String projectName) {
        HashMap hashMap = new HashMap();
        hashMap.put(SHARE_TYPE, shareTarget.name());
        if (projectUrl == null) {
            projectUrl = "";
        }
        hashMap.put(PROJECT_URL, projectUrl);
        if (projectName == null) {
            projectName = "";
        }
        hashMap.put(PROJECT_TITLE, projectName);
        logProjectShared.sendEvent(AnalyticsEventType.PROJECT_SHARED.name(), hashMap);
    }

    public static final void logProjectUnAppreciated(@NotNull AdobeAnalyticsEngine logProjectUnAppreciated, @NotNull String projectId) {
        HashMap hashMap = new HashMap();
        hashMap.put(PROJECT_ID, projectId);
        logProjectUnAppreciated.sendEvent(AnalyticsEventType.PROJECT_UNAPPRECIATED.name(), hashMap);
    }

    /**
     * Both push-notification toggles send a null map, so the event name alone carries the new
     * state.
     */
    public static final void logPushNotificationDisabled(@NotNull AdobeAnalyticsEngine logPushNotificationDisabled) {
        logPushNotificationDisabled.sendEvent(AnalyticsEventType.DISABLED_PUSH_NOTIFICATIONS.name(), null);
    }

    public static final void logPushNotificationEnabled(@NotNull AdobeAnalyticsEngine logPushNotificationEnabled) {
        logPushNotificationEnabled.sendEvent(AnalyticsEventType.ENABLED_PUSH_NOTIFICATIONS.name(), null);
    }

    /**
     * Sends up to three events, in this order: "login" with success and method, then the
     * session-started event, then "sign_up" when newSignUp is true. The session-started event is
     * sent whatever value success holds.
     */
    public static final void logSignIn(@NotNull AdobeAnalyticsEngine logSignIn, @NotNull String provider, boolean success, boolean newSignUp) {
        HashMap hashMap = new HashMap();
        // Map values are strings, so the boolean becomes "true" or "false".
        hashMap.put("success", String.valueOf(success));
        hashMap.put("method", provider);
        // "login" and "sign_up" are literal event names, not AnalyticsEventType names, so renaming
        // enum constants does not affect them.
        logSignIn.sendEvent("login", hashMap);
        logSignIn.sendEvent(AnalyticsEventType.LOGGED_IN_SESSION_STARTED.name(), null);
        // A first sign-in also counts as a sign-up
        if (newSignUp) {
            // For example, provider "email" with success true and newSignUp true sends login
            // {success="true", method="email"}, then session-started with a null map, then sign_up
            // with the same two pairs.
            logSignUp(logSignIn, provider, success);
        }
    }

    public static final void logSignOut(@NotNull AdobeAnalyticsEngine logSignOut) {
        logSignOut.sendEvent(AnalyticsEventType.LOGGED_IN_SESSION_ENDED.name(), null);
    }

    /**
     * Called only from logSignIn. It builds its own map rather than reusing the login map, so the
     * two events never share one map instance.
     */
    private static final void logSignUp(@NotNull AdobeAnalyticsEngine adobeAnalyticsEngine, String provider, boolean success) {
        HashMap hashMap = new HashMap();
        hashMap.put("success", String.valueOf(success));
        hashMap.put("method", provider);
        adobeAnalyticsEngine.sendEvent("sign_up", hashMap);
    }

    /**
     * teamId is stored under unique_id, not a team-specific key, matching the other follow events.
     */
    public static final void logTeamFollowed(@NotNull AdobeAnalyticsEngine logTeamFollowed, @NotNull String teamId) {
        HashMap hashMap = new HashMap();
        hashMap.put(UNIQUE_ID, teamId);
        logTeamFollowed.sendEvent(AnalyticsEventType.TEAM_FOLLOWED.name(), hashMap);
    }

    /**
     * Uses the same share pattern, with the team_url and team_title keys.
     */
    public static final void logTeamShared(@NotNull AdobeAnalyticsEngine logTeamShared, @NotNull AnalyticsShareTargetId shareTarget, @Nullable String teamUrl, @Nullable String teamName) {
        HashMap hashMap = new HashMap();
        hashMap.put(SHARE_TYPE, shareTarget.name());
        if (teamUrl == null) {
            teamUrl = "";
        }
        hashMap.put(TEAM_URL, teamUrl);
        if (teamName == null) {
            teamName = "";
        }
        hashMap.put(TEAM_TITLE, teamName);
        logTeamShared.sendEvent(AnalyticsEventType.TEAM_SHARED.name(), hashMap);
    }

    public static final void logTeamUnFollowed(@NotNull AdobeAnalyticsEngine logTeamUnFollowed, @NotNull String teamId) {
        HashMap hashMap = new HashMap();
        hashMap.put(UNIQUE_ID, teamId);
        logTeamUnFollowed.sendEvent(AnalyticsEventType.TEAM_UNFOLLOWED.name(), hashMap);
    }

    /**
     * Only the thread id is sent, not the reply text, unlike logCommentPosted.
     */
    public static final void logThreadReplySent(@NotNull AdobeAnalyticsEngine logThreadReplySent, @NotNull String threadId) {
        HashMap hashMap = new HashMap();
        hashMap.put(THREAD_ID, threadId);
        logThreadReplySent.sendEvent(AnalyticsEventType.THREAD_REPLY_SENT.name(), hashMap);
    }

    /**
     * Recipients arrive as a single string and are sent in whatever format the caller built. The
     * key is written as a literal matching the RECIPIENTS constant.
     */
    public static final void logUsersSendMessage(@NotNull AdobeAnalyticsEngine logUsersSendMessage, @NotNull String recipients) {
        HashMap hashMap = new HashMap();
        hashMap.put("recipients", recipients);
        logUsersSendMessage.sendEvent(AnalyticsEventType.USERS_SEND_MESSAGE.name(), hashMap);
    }
}
