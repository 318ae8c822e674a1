/*
 * A Retrofit declaration: the tool id fills the path, each map entry becomes a query parameter,
 * and the caller runs the returned Call.
 */
package com.telvono.beprojects.viewer.webservices

import com.telvono.beprojects.viewer.data.ToolGalleryResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 *  [GET] "tools/{tool_id}/gallery"
 */
interface GalleryWebService {

    @GET("tools/{tool_id}/gallery")
    fun getProjectsByToolId(@Path("tool_id") toolId: String, @QueryMap params: Map<String, String>): Call<ToolGalleryResponse>
}
