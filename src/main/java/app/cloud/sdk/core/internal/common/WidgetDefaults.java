package app.cloud.sdk.core.internal.common;

/**
 * Defaults of the asset widgets: the storage endpoint that uploads go to (the setting
 * cloud.server.url, else the storage host).
 */
public class WidgetDefaults {

    private static final WidgetDefaults instance = new WidgetDefaults();

    public static WidgetDefaults get() {
        return instance;
    }

    public String getStorageEndpoint() {
        return System.getProperty("cloud.server.url", "https://cc-api-storage.adobe.io");
    }
}
