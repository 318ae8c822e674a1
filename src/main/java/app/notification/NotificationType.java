/*
 * Enumerates the notification names that are used as NotificationCenter keys. Implementing the
 * marker interface NotificationName lets each constant both key the center's observer map and tag
 * a NotificationPayload. The constants carry no values, so each one is identified only by itself.
 * A post reaches only the observers that were registered under that same constant.
 */
package app.notification;

public enum NotificationType implements NotificationName {

    /**
     * Enum constants hash and compare by identity, which makes them stable HashMap keys across the
     * center's add, post and remove calls.
     */
    AdobeAuthLoginNotification,
    AdobeAuthLoginExternalNotification,
    AdobeAuthLogoutNotification,
    AdobeAuthContiuableEventNotification,
    AdobeStorageSelectedAssetAssetCountChangeNotification,
    AdobeStorageSelectedAssetMultiselectModeDidChangeNotification,
    CCContainerViewControllerEndRefreshNotification,
    AdobeStorageDataSourceDidLoadNewPageNotification,
    AdobeNetworkStatusChangeNotification,
    AdobeStorageLocalAssetUploadSessionStarted,
    AdobeStorageLocalAssetUploadStatusChange,
    AdobeStorageLocalAssetUploadSessionHandleUICancelAction,
    AdobeStorageLocalAssetUploadSessionCancelled,
    AdobeStorageLocalAssetUploadSessionCompleted,
    AdobeStorageServiceDisconnectedNotification,

    AdobePhotoCollectionsDataSourceDidLoadNewPageNotification,

    //photo
    AdobePhotoAssetsDataSourceDidLoadNewPageNotification,

    AdobeAssetViewNavigateToCollectionNotification,

    AdobeCCFilesForceRefreshAssetsList,
    AdobeCCFilesUploadSessionStarted,

    // Upload sessions notifications
    AdobeCCFilesUploadSessionCancelled,
    AdobeCCFilesUploadSessionComplete,

    AdobeCCFilesUploadSessionStorageFull,

    AdobeLibraryOneUpControllerInitialized,

    AdobeMobilePackageOneUpControllerInitialized,

    AdobeAppOrientationConfigurationChanged,

    AdobeAssetEditProgressChanged,

    AdobeAssetHideMenu,

    AdobeAssetShowMenu,

    AdobeDataSourceReady,

    AdobeUxTabDataSourceChanged,

    AdobeUploadSessionsActive,
    AdobeNoUploadSessions,

    AdobeCCFilesDownloadSessionStarted,
    AdobeCCFilesDownloadSessionCancelled,
    AdobeCCFilesDownloadSessionComplete,
    AdobeCCFilesDownloadSessionStorageFull,

    // CCFiles Notification
    AdobeCCFilesRefreshNotificationCount,
    AdobeCCFilesNotificationRefreshInvitation,
    AdobeCCFilesNotificationRefreshActivity,
    AdobeCCFilesNotificationRefreshCommentCount,
    AdobeCCFilesNotificationRefreshComment,

    AdobeCCFilesCollaborationChangeTitleToCollaborator,
    AdobeCCFilesCollaborationChangeTitleToTargetAsset,

    //Cloud
    AdobeCloudManagerCloudsUpdatedNotification,
    AdobeCloudManagerDefaultCloudUpdatedNotification,

    //Entitlement Notification
    AdobeEntitlementServiceDisconnectedNotification,
    AdobeEntilementUserProfileDataFetchNotification,

    //Image Asset
    AdobeImageServiceDisconnectedNotification,

    //Photo
    AdobePhotoServiceDisconnectedNotification,

    //Notification
    AdobeNotificationServiceDisconnectedNotification,
    AdobeNotificationManagerSwitchedToPublicCloudNotification,
    AdobeNotificationManagerSwitchedToPrivateCloudNotification,

    AdobeNotificationManagerNotificationSwitchChange,
    AdobeNotificationLibraryRoleChange,
    AdobeNotificationLibraryDeleted,
    AdobeNotificationContinualActivityClosed,

    AdobeCommunityServiceDisconnectionNotification,
    /**
     * Like every other constant here, this one has no payload schema attached; the data map a
     * poster sends with it determines what observers receive.
     */
    AdobePayWallDataNotification
}
