/*
 * Asset-browser event fixed to the app-view type that also records the given UI view type in the
 * data map.
 */
package app.privacy.events;

import static sdk.core.foundation.internal.analytics.events.DataKey.EventType.AdobeEventTypeAppView;
import static sdk.core.foundation.internal.analytics.events.DataKey.UiKeys.AdobeEventPropertyUiViewType;

public class AssetViewEvent extends AssetBrowserEvent {

    public AssetViewEvent(String uiViewType, String contentType) {
        super(AdobeEventTypeAppView.getValue(), contentType);
        data.put(AdobeEventPropertyUiViewType.getValue(), uiViewType);
    }
}
