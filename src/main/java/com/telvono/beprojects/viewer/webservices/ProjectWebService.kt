/*
 * Retrofit declarations for project requests: appreciating, commenting, searching, listing,
 * cloning, unpublishing and deleting. Each method only describes an HTTP request and returns a
 * Call that does nothing until executed or enqueued. These paths have no leading slash, so
 * Retrofit resolves them against the base URL's path, unlike the absolute paths in the activation
 * service.
 */
package com.telvono.beprojects.viewer.webservices

import com.telvono.behancefoundation.data.BaseApiResponse
import com.telvono.beprojects.viewer.data.CommentsResponse
import com.telvono.beprojects.viewer.data.ProjectCommentResponse
import com.telvono.beprojects.viewer.data.ProjectResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 *  [DELETE] "project/editor/{project_id}"
 *
 *  [DELETE] "projects/{project_id}/appreciate"
 *
 *  [DELETE] "projects/{project_id}/comments/{comment_id}"
 *
 *  [GET] "projects"
 *
 *  [GET] "projects"
 *
 *  [GET] "projects"
 *
 *  [GET] "projects/{project_id}/comments"
 *
 *  [GET] "users/{user_id}/projects"
 *
 *  [POST] "project/editor/{project_id}/clone"
 *
 *  [POST] "projects/{project_id}/appreciate"
 *
 *  [POST] "projects/{project_id}/comments"
 *
 *  [PATCH] "project/editor/{project_id}"
 */
interface ProjectWebService {

    @DELETE("projects/{project_id}/appreciate")
    fun unappreciateProject(@Path("project_id") projectId: String): Call<BaseApiResponse>

    @DELETE("projects/{project_id}/comments/{comment_id}")
    fun deleteProjectComment(@Path("project_id") projectId: String, @Path("comment_id") commentId: String): Call<ProjectCommentResponse>

    @DELETE("project/editor/{project_id}")
    fun deleteProject(@Path("project_id") projectId: String): Call<BaseApiResponse>

    @Multipart
    @POST("projects/{project_id}/comments")
    fun postProjectComment(@Path("project_id") projectId: String, @Part("comment") comment: RequestBody): Call<ProjectCommentResponse>

    @GET("projects")
    fun searchProjects(@QueryMap params: Map<String, String>): Call<ProjectResponse>

    @GET("projects")
    fun getProjectsForFeed(
        @Query("ids") ids: String,
        @Query("card") card: Int = 0,
        @Query("styles") styles: Int = 1,
        @Query("appreciated") appreciated: Int = 1,
        @Query("sort") sort: String = "ids"
    ): Call<ProjectResponse>

    @GET("projects")
    fun getProjectsByToolId(@Query("tools") id: Int, @QueryMap params: Map<String, String>): Call<ProjectResponse>

    @GET("projects/{project_id}/comments")
    fun getProjectComments(@Path("project_id") projectId: String): Call<CommentsResponse>

    @GET("users/{user_id}/projects")
    fun getUserProjects(@Path("user_id") userId: String, @Query("page") page: Int, @Query("sort") sort: String, @Query("per_page") perPage: Int): Call<ProjectResponse>

    @PATCH("project/editor/{project_id}")
    fun unpublishProject(@Path("project_id") projectId: String, @Body params: HashMap<String, String>): Call<BaseApiResponse>

    @POST("projects/{project_id}/appreciate")
    fun appreciateProject(@Path("project_id") projectId: String): Call<BaseApiResponse>

    @POST("project/editor/{project_id}/clone")
    fun cloneProject(@Path("project_id") projectId: String): Call<BaseApiResponse>

}
