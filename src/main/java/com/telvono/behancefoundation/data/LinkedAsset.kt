package com.telvono.behancefoundation.data

import com.telvono.behancefoundation.R

/**
 * The kind of file a project links to. The label is the API's name for it; useInternalLink picks
 * the project's internal url over its external one.
 */
enum class LinkedAsset(val label: String, val iconDrawableId: Int, val colorId: Int, val useInternalLink: Boolean) {
    SCENE("scene", R.drawable.beproject_ic_share_options, R.color.beproject_behance_blue, true),
    DESIGN("design", R.drawable.beproject_ic_share_options, R.color.beproject_behance_blue, false),
    UNKNOWN("", R.drawable.adobe_place_holder_image, R.color.beproject_black, false);

    companion object {
        /** Matches the label ignoring case; an unknown or empty name gives UNKNOWN. */
        @JvmStatic
        fun parseStringName(name: String): LinkedAsset =
            values().firstOrNull { it != UNKNOWN && it.label.equals(name, ignoreCase = true) } ?: UNKNOWN
    }
}
