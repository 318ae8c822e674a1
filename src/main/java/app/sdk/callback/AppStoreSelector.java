package app.sdk.callback;

import app.auth.signin.AuthConfig;
import app.auth2.AppConfig;
import app.billing.purchase.PayWallManager;
import app.context.AppContextProvider;

/**
 * The paywall's store settings for this app: the app store that sells its subscriptions, the
 * app's id at the licensing (NGL) service and the AIS offer group it sells. Until the client app
 * calls configure, the store is Google Play, the licensing id is the app's package name and no
 * offer group is chosen. Also answers the SDK version and the sign-in client id.
 */
public final class AppStoreSelector {

    private static PayWallManager.AppStoreType appStore = PayWallManager.AppStoreType.ANDROID;
    private static boolean configured;
    private static String nglAppId;
    private static String offerGroupId;

    private AppStoreSelector() {
    }

    public static synchronized void configure(PayWallManager.AppStoreType store, String nglAppId, String offerGroupId) {
        appStore = store;
        AppStoreSelector.nglAppId = nglAppId;
        AppStoreSelector.offerGroupId = offerGroupId;
        configured = true;
    }

    public static PayWallManager.AppStoreType getAppStore() {
        return appStore;
    }

    public static PayWallManager.AppStoreType getDefault() {
        return getAppStore();
    }

    public static PayWallManager.AppStoreType getDefaultType() {
        return getAppStore();
    }

    public static PayWallManager.AppStoreType getStoreType() {
        return getAppStore();
    }

    public static PayWallManager.AppStoreType getAppStoreType() {
        return getAppStore();
    }

    public static PayWallManager.AppStoreType getCurrentStore() {
        return getAppStore();
    }

    /** The app's id at the licensing service; null only when configured so. */
    public static synchronized String getStoreId() {
        return configured ? nglAppId : AppContextProvider.getInstance().getContext().getPackageName();
    }

    /** The AIS offer group; null while none is chosen. */
    public static synchronized String getAppStoreId() {
        return offerGroupId;
    }

    public static String getSelectedStore() {
        return getAppStoreId();
    }

    public static String getAppStoreName() {
        return getAppStoreId();
    }

    public static String getVersion() {
        return AppConfig.sdkVersion;
    }

    public static String getClientId() {
        return AuthConfig.getInstance().getClientId();
    }
}
