/*
 * Headless asset event carrying the same content type, component name and version fields as the
 * browser events, but extending DataEvent, so setContentDetails can later add content fields and
 * overwrite the content type set here.
 */
package app.privacy.events;

import app.sdk.callback.AppStoreSelector;

import static sdk.core.foundation.internal.analytics.events.DataKey.ComponentKeys.AdobeEventPropertyComponentName;
import static sdk.core.foundation.internal.analytics.events.DataKey.ComponentKeys.AdobeEventPropertyComponentVersion;
import static sdk.core.foundation.internal.analytics.events.DataKey.ContentKeys.AdobeEventPropertyContentType;

public class AssetHeadlessEvent extends DataEvent {

    public AssetHeadlessEvent(String type, String contentType) {
        super(type);
        data.put(AdobeEventPropertyComponentName.getValue(), "asset_headless");
        data.put(AdobeEventPropertyComponentVersion.getValue(), AppStoreSelector.getVersion());
        data.put(AdobeEventPropertyContentType.getValue(), contentType);
    }
}
