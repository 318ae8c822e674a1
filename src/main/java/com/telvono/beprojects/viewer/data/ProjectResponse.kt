package com.telvono.beprojects.viewer.data

import com.google.gson.annotations.SerializedName
import com.telvono.behancefoundation.data.BaseApiResponse
import com.telvono.behancefoundation.data.project.Project

/**
 * Projects read from the "projects" key, on top of BaseApiResponse; empty when the key is absent.
 */
class ProjectResponse(@SerializedName("projects") val projects: List<Project> = emptyList()) : BaseApiResponse()
