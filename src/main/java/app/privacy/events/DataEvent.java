/*
 * PrivacyEvent that adds setters for cloud, consumer, content and service fields, each writing
 * into the inherited data map under a fixed analytics key. Setters can be called in any order
 * after construction; a later write to the same key replaces the earlier value, so setContentId
 * and setContentDetails overwrite each other's id.
 */
package app.privacy.events;

import app.dcx.cloud.Account;

import static sdk.core.foundation.internal.analytics.events.DataKey.ComponentKeys.AdobeEventPropertyServiceAPIName;
import static sdk.core.foundation.internal.analytics.events.DataKey.ComponentKeys.AdobeEventPropertyServiceAPIVersion;
import static sdk.core.foundation.internal.analytics.events.DataKey.ComponentKeys.AdobeEventPropertyServiceName;
import static sdk.core.foundation.internal.analytics.events.DataKey.ComponentKeys.AdobeEventPropertyServiceVersion;
import static sdk.core.foundation.internal.analytics.events.DataKey.ConsumerKeys.AdobeEventPropertyConsumerName;
import static sdk.core.foundation.internal.analytics.events.DataKey.ContentKeys.AdobeEventPropertyContentExtension;
import static sdk.core.foundation.internal.analytics.events.DataKey.ContentKeys.AdobeEventPropertyContentId;
import static sdk.core.foundation.internal.analytics.events.DataKey.ContentKeys.AdobeEventPropertyContentName;
import static sdk.core.foundation.internal.analytics.events.DataKey.ContentKeys.AdobeEventPropertyContentSize;
import static sdk.core.foundation.internal.analytics.events.DataKey.ContentKeys.AdobeEventPropertyContentType;
import static sdk.core.foundation.internal.analytics.events.DataKey.EventKeys.AdobeEventPropertyCloud;

public class DataEvent extends PrivacyEvent {

    public DataEvent(String type) {
        super(type);
    }

    /**
     * A null account is ignored, leaving any cloud value already in the map untouched; otherwise
     * the account's cloud value is stored.
     */
    public void setCloud(Account account) {
        if (account != null) {
            data.put(AdobeEventPropertyCloud.getValue(), account.getCloud());
        }
    }

    public void setConsumerName(String consumerName) {
        data.put(AdobeEventPropertyConsumerName.getValue(), consumerName);
    }

    /**
     * Writes all five keys unconditionally, so it replaces a content type a subclass constructor
     * set, such as the one AssetHeadlessEvent stores.
     */
    public void setContentDetails(String id, String name, String extension, String type, String size) {
        data.put(AdobeEventPropertyContentId.getValue(), id);
        data.put(AdobeEventPropertyContentName.getValue(), name);
        data.put(AdobeEventPropertyContentExtension.getValue(), extension);
        data.put(AdobeEventPropertyContentType.getValue(), type);
        data.put(AdobeEventPropertyContentSize.getValue(), size);
    }

    /**
     * Writes only the id key; other content fields stay as they are.
     */
    public void setContentId(String id) {
        data.put(AdobeEventPropertyContentId.getValue(), id);
    }

    /**
     * Each argument is compared with the empty string and skipped when empty, so passing "" keeps
     * any value already stored for that key; for example ("files", "", "", "") writes only the
     * service name. Every argument must be non-null because equals is called on it.
     */
    public void setServiceDetails(String serviceName, String serviceVersion, String serviceApiName, String serviceApiVersion) {
        if (!serviceName.equals("")) {
            data.put(AdobeEventPropertyServiceName.getValue(), serviceName);
        }
        if (!serviceVersion.equals("")) {
            data.put(AdobeEventPropertyServiceVersion.getValue(), serviceVersion);
        }
        if (!serviceApiName.equals("")) {
            data.put(AdobeEventPropertyServiceAPIName.getValue(), serviceApiName);
        }
        if (!serviceApiVersion.equals("")) {
            data.put(AdobeEventPropertyServiceAPIVersion.getValue(), serviceApiVersion);
        }
    }
}
