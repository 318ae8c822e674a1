package app.privacy.events;

import app.sdk.callback.AppStoreSelector;

import static app.sdk.foundation.core.common.analytics.AnalyticsKeys.ComponentKeys.AdobeEventPropertyComponentName;
import static app.sdk.foundation.core.common.analytics.AnalyticsKeys.ComponentKeys.AdobeEventPropertyComponentVersion;
import static app.sdk.foundation.core.common.analytics.AnalyticsKeys.ContentKeys.AdobeEventPropertyContentType;

/**
 * Base for asset-browser events. Each subclass gets the content type, the component name
 * "asset_browser" and the AppStoreSelector version when it is constructed.
 */
public abstract class AssetBrowserEvent extends BaseEvent {

    public AssetBrowserEvent(String type, String contentType) {
        super(type);
        data.put(AdobeEventPropertyContentType.getValue(), contentType);
        data.put(AdobeEventPropertyComponentName.getValue(), "asset_browser");
        data.put(AdobeEventPropertyComponentVersion.getValue(), AppStoreSelector.getVersion());
    }
}
