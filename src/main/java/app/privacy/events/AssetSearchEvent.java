/*
 * Asset-browser event fixed to the app-search type; only the content type varies per instance.
 */
package app.privacy.events;

import static sdk.core.foundation.internal.analytics.events.DataKey.EventType.AdobeEventTypeAppSearch;

public class AssetSearchEvent extends AssetBrowserEvent {

    public AssetSearchEvent(String contentType) {
        super(AdobeEventTypeAppSearch.getValue(), contentType);
    }
}
