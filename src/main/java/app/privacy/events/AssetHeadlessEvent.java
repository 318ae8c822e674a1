package app.privacy.events;

import app.sdk.callback.AppStoreSelector;

import static app.sdk.foundation.core.common.analytics.AnalyticsKeys.ComponentKeys.AdobeEventPropertyComponentName;
import static app.sdk.foundation.core.common.analytics.AnalyticsKeys.ComponentKeys.AdobeEventPropertyComponentVersion;
import static app.sdk.foundation.core.common.analytics.AnalyticsKeys.ContentKeys.AdobeEventPropertyContentType;

/**
 * Same fields as asset-browser events but labelled "asset_headless", and built on DataEvent so the
 * content, service, cloud and consumer setters are also available.
 */
public class AssetHeadlessEvent extends DataEvent {

    public AssetHeadlessEvent(String type, String contentType) {
        super(type);
        data.put(AdobeEventPropertyComponentName.getValue(), "asset_headless");
        data.put(AdobeEventPropertyComponentVersion.getValue(), AppStoreSelector.getVersion());
        data.put(AdobeEventPropertyContentType.getValue(), contentType);
    }
}
