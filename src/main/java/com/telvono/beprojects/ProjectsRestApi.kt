/*
 * Hands out the project, gallery, moodboard and activation web services, each built by
 * WebServiceGenerator on the shared client that adds the access token. Every call builds a new
 * retrofit instance, so a service sees interceptors registered before that call, while a service a
 * caller keeps stays on its old client.
 */
package com.telvono.beprojects

import com.telvono.behancefoundation.networking.WebServiceGenerator
import com.telvono.beprojects.viewer.webservices.BehanceActivationWebService
import com.telvono.beprojects.viewer.webservices.GalleryWebService
import com.telvono.beprojects.viewer.webservices.MoodboardWebService
import com.telvono.beprojects.viewer.webservices.ProjectWebService

/** The project module's REST services. */
object ProjectsRestApi {

    fun projectService(): ProjectWebService = WebServiceGenerator.createService(ProjectWebService::class.java)

    fun galleryService(): GalleryWebService = WebServiceGenerator.createService(GalleryWebService::class.java)

    fun moodboardService(): MoodboardWebService = WebServiceGenerator.createService(MoodboardWebService::class.java)

    fun behanceActivationService(): BehanceActivationWebService =
        WebServiceGenerator.createService(BehanceActivationWebService::class.java)
}
