/*
 * Holds a user profile read from JSON by Gson, with each property tied to its snake_case key
 * through @SerializedName. The following status arrives as a number and is read as a Boolean
 * through isFollowedByCurrentUser.
 */
package com.telvono.behancefoundation.data.user

import com.telvono.behancefoundation.data.project.Feature
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and calling
 * BehanceUser() gives an empty profile. A few properties are var (the following flag, has_drafts,
 * isLimitedAccount, resume and teams), so they can be changed after parsing. Because this is a
 * data class, those mutable values also take part in equals, hashCode and copy. Some flags are Int
 * rather than Boolean and have to be compared to a number.
 */
data class BehanceUser(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("is_following")
    var isCurrentUserFollowing: Int = 0,
    @SerializedName("first_name")
    val firstName: String = "",
    @SerializedName("last_name")
    val lastName: String = "",
    @SerializedName("username")
    val username: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("state")
    val state: String = "",
    @SerializedName("country")
    val country: String = "",
    @SerializedName("location")
    val location: String = "",
    @SerializedName("company")
    val company: String = "",
    @SerializedName("occupation")
    val occupation: String = "",
    @SerializedName("created_on")
    val createdOn: Long = 0,
    @SerializedName("url")
    val url: String = "",
    @SerializedName("images")
    val images: Images = Images(),
    @SerializedName("display_name")
    val displayName: String = "",
    @SerializedName("fields")
    val fields: List<String> = emptyList(),
    @SerializedName("has_default_image")
    val hasDefaultImage: Int = 0,
    @SerializedName("website")
    val website: String = "",
    @SerializedName("stats")
    val stats: UserStats = UserStats(),
    @SerializedName("has_projects")
    val has_projects: Boolean = false,
    @SerializedName("has_collections")
    val has_collections: Boolean = false,
    @SerializedName("has_drafts")
    var has_drafts: Boolean = false,
    @SerializedName("has_videos")
    val has_videos: Boolean = false,
    @SerializedName("is_limited_account")
    var isLimitedAccount: Boolean = false,
    @SerializedName("adobe_id")
    val adobeId: String = "",
    @SerializedName("twitter")
    val twitter: String = "",
    @SerializedName("links")
    val links: List<Link> = emptyList(),
    @SerializedName("social_links")
    val socialLinks: List<SocialLinks> = emptyList(),
    @SerializedName("has_social_links")
    val hasSocialLinks: Boolean = false,
    @SerializedName("sections")
    val sections: Map<String, String> = emptyMap(),
    @SerializedName("resume")
    var resume: List<Resume> = emptyList(),
    @SerializedName("banner_image_url")
    val banner: String = "",
    @SerializedName("features")
    val features: List<Feature> = emptyList(),
    @SerializedName("teams")
    var teams: TeamResponse = TeamResponse()
) {
    // Only the exact value 1 counts as following. The default 0, or any other number such as 2,
    // returns false.
    fun isFollowedByCurrentUser(): Boolean = isCurrentUserFollowing == 1
}
