package com.telvono.beprojects.viewer.data

import com.google.gson.annotations.SerializedName
import com.telvono.behancefoundation.data.BaseApiResponse

/** Answer to posting or deleting a comment: the posted comment, none for a delete. */
class ProjectCommentResponse(@SerializedName("comment") val comment: Comment? = null) : BaseApiResponse()
