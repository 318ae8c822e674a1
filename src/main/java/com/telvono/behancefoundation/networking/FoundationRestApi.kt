/*
 * Declares the follow and unfollow calls on a user's follow endpoint, POST to follow and DELETE to
 * unfollow, and builds them through WebServiceGenerator. userService makes a new service on each
 * call, so interceptors added before that call apply to it.
 */
package com.telvono.behancefoundation.networking

import com.telvono.behancefoundation.data.BaseApiResponse
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/** The foundation module's REST services. */
class FoundationRestApi {

    interface UserWebService {
        @POST("users/{user_id}/follow")
        fun followUser(@Path("user_id") userId: Int): Call<BaseApiResponse>

        @DELETE("users/{user_id}/follow")
        fun unfollowUser(@Path("user_id") userId: Int): Call<BaseApiResponse>
    }

    companion object {
        fun userService(): UserWebService = WebServiceGenerator.createService(UserWebService::class.java)
    }
}
