package com.telvono.beprojects.viewer.data

import com.google.gson.annotations.SerializedName
import com.telvono.behancefoundation.data.BaseApiResponse
import com.telvono.behancefoundation.data.project.Project

/** One page of a tool's gallery: the entities carry only the project ids. */
class ToolGalleryResponse(@SerializedName("entities") val entities: List<Project> = emptyList()) : BaseApiResponse()
