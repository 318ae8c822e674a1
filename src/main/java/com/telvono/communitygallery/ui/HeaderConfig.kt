package com.telvono.communitygallery.ui

/** How the gallery's header row shows the gallery label and the brand mark. */
enum class HeaderConfig {
    /** No label; the brand mark sits at the left. */
    HIDE_GALLERY_LABEL_LEFT_BRAND_MARK,

    /** The label shows on tablets only. */
    GALLERY_LABEL_ON_TABLET
}
