package com.telvono.beprojects.viewer.data

/** Width (in grid spans, one span a pixel), height and side margins of one media-collection item. */
data class CollectionGridParams(
    var widthSpanCount: Int,
    var height: Int,
    var marginLeft: Int,
    var marginRight: Int
)
