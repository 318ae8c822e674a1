/*
 * Base for asset-browser events: subclasses pick the event type, and the constructor fills the
 * shared data map with the content type, a fixed component name and the version AppStoreSelector
 * reports when the event is built.
 */
package app.privacy.events;

import app.sdk.callback.AppStoreSelector;

import static sdk.core.foundation.internal.analytics.events.DataKey.ComponentKeys.AdobeEventPropertyComponentName;
import static sdk.core.foundation.internal.analytics.events.DataKey.ComponentKeys.AdobeEventPropertyComponentVersion;
import static sdk.core.foundation.internal.analytics.events.DataKey.ContentKeys.AdobeEventPropertyContentType;

public abstract class AssetBrowserEvent extends PrivacyEvent {

    public AssetBrowserEvent(String type, String contentType) {
        super(type);
        data.put(AdobeEventPropertyContentType.getValue(), contentType);
        data.put(AdobeEventPropertyComponentName.getValue(), "asset_browser");
        data.put(AdobeEventPropertyComponentVersion.getValue(), AppStoreSelector.getVersion());
    }
}
