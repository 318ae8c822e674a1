/*
 * A process-wide singleton around two asynchronous Retrofit calls. One fetches a user's activation
 * data and caches it in behanceUser, setting isActivationDataLoaded. The other activates the
 * profile and then marks the cached user as no longer limited. Callbacks run only when a call
 * succeeds; failures are just logged, so callers hear nothing back on failure.
 */
package com.telvono.beprojects.viewer.repositories

import com.telvono.behancefoundation.data.BaseApiResponse
import com.telvono.behancefoundation.data.user.BehanceUser
import com.telvono.behancefoundation.data.user.GetBehanceUserResponse
import com.telvono.beprojects.ProjectsRestApi
import com.telvono.sdk.logger.LoggerFactory

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BehanceActivationRepository {

   companion object {
      @Volatile
      private var instance: BehanceActivationRepository? = null

      fun getInstance() = instance ?: synchronized(this) {
         instance
            ?: BehanceActivationRepository().also { instance = it }
      }
   }

   val loggerFactory = LoggerFactory.getLogger(BehanceActivationRepository.javaClass)
   var behanceUser: BehanceUser = BehanceUser()
   var isActivationDataLoaded: Boolean = false


   fun activateBehanceProfile(onSuccess: () -> Unit) {
      ProjectsRestApi.behanceActivationService().activateBehanceProfile()
         .enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
               if (response.isSuccessful) {
                  loggerFactory.debug("Success activating Behance profile \n")
                  // If activation data was never loaded, this changes the default BehanceUser,
                  // which a later fetch replaces.
                  behanceUser.isLimitedAccount = false
                  onSuccess()
               }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
               loggerFactory.debug("Failure activating profile \n")
            }

         })
   }

   fun getUserActivationData(adobeId: String, onSuccess: (behanceUser: BehanceUser) -> Unit) {
      // local cache values, if already downloaded
      if (isActivationDataLoaded) {
         onSuccess.invoke(behanceUser)
      } else {
         ProjectsRestApi.behanceActivationService().getUserActivationData(adobeId)
            .enqueue(object : Callback<GetBehanceUserResponse> {
               override fun onResponse(call: Call<GetBehanceUserResponse>, response: Response<GetBehanceUserResponse>) {
                  loggerFactory.debug("Success getting user profile data \n" + response.body()?.user)
                  // A null body leaves the loaded flag false, so the next call fetches again.
                  response.body()?.let {
                     behanceUser = it.user
                     isActivationDataLoaded = true
                     onSuccess.invoke(it.user)
                  }
               }

               override fun onFailure(call: Call<GetBehanceUserResponse>, t: Throwable) {
                  loggerFactory.debug("Failed getting user profile data \n")
               }

            })
      }
   }

}
