package com.telvono.behancefoundation.data.project

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.telvono.behancefoundation.ProjectStyles
import com.telvono.behancefoundation.data.user.BehanceUser

/**
 * A published project as the community API sends it. Every property has a default, so Gson's
 * no-argument construction keeps these values for keys the JSON leaves out.
 */
data class Project(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("short_url") val shortUrl: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("tags") val tags: List<String> = emptyList(),
    @SerializedName("fields") val fields: List<String> = emptyList(),
    @SerializedName("published_on") val publishedOn: Long = 0,
    @SerializedName("covers") val covers: Covers = Covers(),
    @SerializedName("owners") val owners: List<BehanceUser> = emptyList(),
    @SerializedName("stats") val stats: Stats = Stats(),
    @SerializedName("colors") val projectColors: List<ProjectColor> = emptyList(),
    @SerializedName("modules") val modules: List<Module> = emptyList(),
    @SerializedName("features") val features: List<Feature> = emptyList(),
    @SerializedName("styles") val styles: JsonObject? = null,
    @SerializedName("appreciated") var appreciated: Int = 0,
    @SerializedName("allow_comments") val allowComments: Int = 1,
    @SerializedName("mature_content") val matureContent: Int = 0,
    @SerializedName("copyright") val copyright: Copyright = Copyright(),
    @SerializedName("linked_asset_type") val linkedAssetType: String? = null,
    @SerializedName("linked_asset_external_url") val linkedAssetExternalUrl: String = "",
    @SerializedName("linked_asset_internal_url") val linkedAssetInternalUrl: String = ""
) {
    val isAppreciated: Boolean get() = appreciated == 1

    /** Parsed from the raw "styles" object on each read; no styles give ProjectStyles with null data. */
    val projectStyles: ProjectStyles get() = ProjectStyles(styles?.toString() ?: "")

    /** True only when there is at least one owner and the signed-in user follows every one. */
    fun isFollowingAllOwners(): Boolean = owners.isNotEmpty() && owners.all { it.isFollowedByCurrentUser() }

    data class Covers(@SerializedName("sizes") val sizes: Map<String, String> = emptyMap()) {
        /** The widest cover whose size key is a number ("404" beats "202"), else any cover, else "". */
        val bestCoverImage: String
            get() = sizes.entries.maxByOrNull { it.key.toIntOrNull() ?: 0 }?.value ?: ""
    }

    data class Stats(
        @SerializedName("appreciations") var appreciations: Int = 0,
        @SerializedName("views") var views: Int = 0,
        @SerializedName("comments") var comments: Int = 0
    )

    data class Copyright(@SerializedName("license") val license: String = "")
}
