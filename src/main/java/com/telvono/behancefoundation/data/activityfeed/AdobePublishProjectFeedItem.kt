/*
 * Holds one project entry from an activity feed, which Gson reads from snake_case JSON keys;
 * isRecommended tells recommended entries apart by their type.
 */
package com.telvono.behancefoundation.data.activityfeed

import com.google.gson.annotations.SerializedName

data class AdobePublishProjectFeedItem(
        @SerializedName("type") val type: AdobePublishFeedItem.FeedItemType = AdobePublishFeedItem.FeedItemType.DEFAULT,
        @SerializedName("created_on") val createdOn: Int = 0,
        @SerializedName("actor") var actor: AdobePublishItemActor = AdobePublishItemActor(),
        @SerializedName("actor_id") val actorId: Int = 0
) {
    /**
     * True only for RECOMMENDED, so an entry whose type key is absent keeps DEFAULT and returns
     * false.
     */
    fun isRecommended(): Boolean = type == AdobePublishFeedItem.FeedItemType.RECOMMENDED
}
