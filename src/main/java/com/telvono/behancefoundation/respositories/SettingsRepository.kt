/*
 * Reads and writes the user's mature-content browsing setting over the community API and hands
 * results to observers through two LiveData fields. getBrowseSettingFromServer fills
 * browsingSettings only on a successful response with a body; postSettingsUpdate sends the flag as
 * 1 or 0 and reports the outcome in setBlockMatureContentSucceeded. Each call builds a fresh
 * retrofit service, and its callbacks run on the main thread, where setting LiveData.value is
 * allowed.
 */
package com.telvono.behancefoundation.respositories

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import com.telvono.behancefoundation.data.BaseApiResponse
import com.telvono.behancefoundation.networking.WebServiceGenerator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** The user's browsing settings on the server: whether mature content is blocked. */
class SettingsRepository {

    /**
     * Defaults to 1, so a missing field reads as blocked.
     */
    data class BrowseSetting(@SerializedName("mature_content_blocked") val matureContentBlocked: Int = 1)

    class BrowseSettingResponse(@SerializedName("settings") val settings: BrowseSetting = BrowseSetting()) : BaseApiResponse()

    interface SettingsWebService {
        @GET("settings/browsing")
        fun getBrowseSettings(): Call<BrowseSettingResponse>

        @FormUrlEncoded
        @POST("settings/browsing")
        fun setBlockMatureContent(@Field("mature_content_blocked") blocked: Int): Call<BaseApiResponse>
    }

    val browsingSettings = MutableLiveData<BrowseSetting>()
    val setBlockMatureContentSucceeded = MutableLiveData<Boolean>()

    /**
     * A getter, not a stored value: each access builds a new service on the current shared client.
     */
    private val service get() = WebServiceGenerator.createService(SettingsWebService::class.java)

    fun getBrowseSettingFromServer() {
        service.getBrowseSettings().enqueue(object : Callback<BrowseSettingResponse> {
            override fun onResponse(call: Call<BrowseSettingResponse>, response: Response<BrowseSettingResponse>) {
                // Failures and empty bodies leave browsingSettings unchanged, so observers get no
                // update for them.
                response.body()?.takeIf { response.isSuccessful }?.let { browsingSettings.value = it.settings }
            }

            override fun onFailure(call: Call<BrowseSettingResponse>, t: Throwable) {}
        })
    }

    /** Saves whether mature content is blocked; setBlockMatureContentSucceeded tells the outcome. */
    fun postSettingsUpdate(blockMatureContent: Boolean) {
        service.setBlockMatureContent(if (blockMatureContent) 1 else 0).enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                setBlockMatureContentSucceeded.value = response.isSuccessful
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                setBlockMatureContentSucceeded.value = false
            }
        })
    }
}
