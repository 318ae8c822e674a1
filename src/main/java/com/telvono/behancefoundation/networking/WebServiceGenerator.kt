package com.telvono.behancefoundation.networking

import android.os.Handler
import android.os.Looper
import com.telvono.behancefoundation.webservices.WebServiceUtility
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the retrofit services of the community API on one HTTP client. Interceptors added later
 * apply to services created after them.
 */
object WebServiceGenerator {

    private const val HEADER_COMMUNITY_GALLERY = "X-Community-Gallery"

    private val interceptors = mutableListOf<Interceptor>()
    private var includeCommunityGalleryHeader = false

    @Volatile
    private var client: OkHttpClient? = null

    fun addInterceptor(interceptor: Interceptor) {
        synchronized(this) {
            interceptors.add(interceptor)
            client = null
        }
    }

    fun setIncludeCommunityGalleryHeader(include: Boolean) {
        includeCommunityGalleryHeader = include
    }

    fun getClient(): OkHttpClient = client ?: synchronized(this) {
        client ?: OkHttpClient.Builder().apply {
            addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(if (includeCommunityGalleryHeader) request.newBuilder().header(HEADER_COMMUNITY_GALLERY, "true").build() else request)
            }
            interceptors.forEach { addInterceptor(it) }
        }.build().also { client = it }
    }

    private val mainThread = Handler(Looper.getMainLooper())

    /**
     * A service of the API at WebServiceUtility.baseApiUrl(), read when the service is made. Its
     * callbacks run on the main thread, as the screens that enqueue calls expect.
     */
    fun <S> createService(serviceClass: Class<S>): S = Retrofit.Builder()
        .baseUrl(WebServiceUtility.baseApiUrl() + "/")
        .client(getClient())
        .callbackExecutor { mainThread.post(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(serviceClass)
}
