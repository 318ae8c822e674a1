package com.telvono.beprojects.viewer.data

import com.google.gson.annotations.SerializedName
import com.telvono.behancefoundation.data.BaseApiResponse

/**
 * Comments read from the "comments" key; the list is empty when that key is absent.
 */
class CommentsResponse(@SerializedName("comments") val comments: List<Comment> = emptyList()) : BaseApiResponse()
