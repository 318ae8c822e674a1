/*
 * A feed entry mapped from JSON by Gson, holding the acting user and the displayed project with
 * default values for each field. The type field sorts entries into categories, and isRecommended
 * tests for one of them.
 */
package com.telvono.behancefoundation.data.activityfeed

import com.telvono.behancefoundation.data.project.Project
import com.google.gson.annotations.SerializedName

data class AdobePublishFeedItem(
    @SerializedName("type")
    val type: FeedItemType = FeedItemType.DEFAULT,
    @SerializedName("id")
    val projectId: Int = 0,
    @SerializedName("created_on")
    val createdOn: Int = 0,
    @SerializedName("actor")
    val actor: AdobePublishItemActor = AdobePublishItemActor(),
    @SerializedName("actor_id")
    val actorId: Int = 0,
    @SerializedName("display")
    var project: Project = Project()
) {

    fun isRecommended(): Boolean {
        return type == FeedItemType.RECOMMENDED

    }

    enum class FeedItemType {
        /**
         * Constants without a SerializedName, such as INSPIRED_BY_YOUR_ACTIVITY and DEFAULT, are
         * matched by their constant name.
         */
        @SerializedName("featured_category")
        FEATURED_CATEGORY,
        @SerializedName("recommended")
        RECOMMENDED,
        @SerializedName("appreciated")
        APPRECIATED,
        @SerializedName("user_published")
        USER_PUBLISHED,
        INSPIRED_BY_YOUR_ACTIVITY,
        DEFAULT
    }

}
