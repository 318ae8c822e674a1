/*
 * Retrofit declarations for fetching a user's activation data by the adobe_id path value and for
 * linking the profile. Each returns a Call that sends nothing until executed or enqueued.
 */
package com.telvono.beprojects.viewer.webservices

import com.telvono.behancefoundation.data.BaseApiResponse
import com.telvono.behancefoundation.data.user.GetBehanceUserResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 *  [GET] "/v2/users/{adobe_id}"
 *
 *  [POST] "/v2/adobe/link"
 */
interface BehanceActivationWebService {

    @GET("/v2/users/{adobe_id}")
    fun getUserActivationData(
        @Path("adobe_id") adobeId: String,
        @Query("account_status") accountStatus: Int = 1
    ): Call<GetBehanceUserResponse>

    @POST("/v2/adobe/link")
    fun activateBehanceProfile(): Call<BaseApiResponse>

}
