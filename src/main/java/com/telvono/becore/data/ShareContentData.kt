package com.telvono.becore.data

/** What the share sheet offers: the urls to share and what they show. */
class ShareContentData {
    var longUrlToShare: String? = null
    var shortUrlToShare: String? = null
    var title: String? = null
    var id: String? = null
    var ownerName: String? = null
    var ownerUserName: String? = null
    var ownerProfileURL: String? = null
    var coverImageURL: String? = null
    var description: String? = null
    var tags: List<String>? = null

    /** The short url when there is one, else the long one. */
    val urlToShare: String? get() = if (shortUrlToShare.isNullOrEmpty()) longUrlToShare else shortUrlToShare
}
