/*
 * Holds a moodboard parsed from JSON by Gson under the serialized key names, with defaults so that
 * absent keys give zero, empty strings or empty lists. toCollectionDTO copies it into a
 * BehanceCollectionDTO and turns the integer follow flag into a boolean.
 */
package com.telvono.behancefoundation.data.moodboard

import com.telvono.behancefoundation.data.dto.BehanceCollectionDTO
import com.telvono.behancefoundation.data.dto.BehanceUserDTO
import com.telvono.behancefoundation.data.project.Project
import com.telvono.behancefoundation.data.user.BehanceUser
import com.google.gson.annotations.SerializedName

data class Moodboard(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("creater_id") val creatorId: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("public") val `public`: Int = 0,
    @SerializedName("label") val label: String = "",
    @SerializedName("project_count") val projectCount: Int = 0,
    @SerializedName("follower_count") val followerCount: Int = 0,
    @SerializedName("created_on") val createdOn: Long = 0,
    @SerializedName("updated_on") val updatedOn: Long = 0,
    @SerializedName("modified_on") val modifiedOn: Long = 0,
    @SerializedName("owners") val owners: List<BehanceUser> = emptyList(),
    @SerializedName("latest_projects") val latestProjects: List<Project> = emptyList(),
    @SerializedName("latest_items") val latestItems: List<MoodObject> = emptyList(),
    @SerializedName("url") val url: String = "",
    @SerializedName("privacy") val privacy: String = "",
    @SerializedName("is_folllowing", alternate = ["is_following"]) val currentUserFollowing: Int = 0,
) {
    fun toCollectionDTO(): BehanceCollectionDTO {
        var collectionDTO = BehanceCollectionDTO()
        collectionDTO.id = id
        collectionDTO.creatorId = creatorId
        collectionDTO.title = title
        collectionDTO.privacy = privacy
        // projectCount fills itemCount, while updatedOn, public, label and latestItems are not
        // copied.
        collectionDTO.itemCount = projectCount
        collectionDTO.createdTime = createdOn
        collectionDTO.modifiedTime = modifiedOn
        collectionDTO.url = url
        // Each owner keeps only its id and display name.
        collectionDTO.owners = owners.map {
            BehanceUserDTO().apply {
                id = it.id
                displayName = it.displayName
            }
        }
        // The DTO's project list is always null here, whatever latestProjects holds.
        collectionDTO.latestProjects = null
        collectionDTO.followersCount = followerCount
        // Only 1 gives true, so 0 or any other number such as 2 gives false.
        collectionDTO.isCurrentUserFollowing = currentUserFollowing == 1
        return collectionDTO
    }
}
