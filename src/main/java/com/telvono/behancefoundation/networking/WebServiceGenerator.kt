package com.telvono.behancefoundation.networking

import android.os.Handler
import android.os.Looper
import com.telvono.behancefoundation.BehanceUserManager
import com.telvono.behancefoundation.utils.BAUrlUtil
import com.telvono.behancefoundation.webservices.WebServiceUtility
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the retrofit services of the community API on one HTTP client, which sends the signed-in
 * user's access token with each request. Interceptors added later apply to services created after
 * them.
 */
object WebServiceGenerator {

    private const val HEADER_COMMUNITY_GALLERY = "X-Community-Gallery"

    /**
     * Services are made against this host; each request is sent to the server that
     * WebServiceUtility names at that moment, so services made before the setting still follow it.
     */
    const val API_HOST = "http://community-api.invalid"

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
                val url = chain.request().url
                val server = WebServiceUtility.baseApiUrl().toHttpUrl()
                chain.proceed(if (url.host != API_HOST.toHttpUrl().host) chain.request()
                    else chain.request().newBuilder().url(url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()).build())
            }
            addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(if (includeCommunityGalleryHeader) request.newBuilder().header(HEADER_COMMUNITY_GALLERY, "true").build() else request)
            }
            addInterceptor { chain ->
                val token = BehanceUserManager.getInstance().accessToken
                chain.proceed(if (token == null) chain.request() else chain.request().newBuilder()
                    .header(BAUrlUtil.HEADER_ACCESS_TOKEN_NAME, BAUrlUtil.HEADER_ACCESS_TOKEN_VALUE_PREFIX + token).build())
            }
            interceptors.forEach { addInterceptor(it) }
        }.build().also { client = it }
    }

    private val mainThread = Handler(Looper.getMainLooper())

    /** A service of the API; its callbacks run on the main thread, as the screens that enqueue calls expect. */
    fun <S> createService(serviceClass: Class<S>): S = Retrofit.Builder()
        .baseUrl(API_HOST + WebServiceUtility.VERSION_2 + "/")
        .client(getClient())
        .callbackExecutor { mainThread.post(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(serviceClass)
}
