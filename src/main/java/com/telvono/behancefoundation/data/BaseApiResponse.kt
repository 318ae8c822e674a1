/*
 * Base for API responses. Gson reads the http_code JSON field into httpCode, which stays 0 when
 * that field is absent.
 */
package com.telvono.behancefoundation.data

import com.google.gson.annotations.SerializedName

open class BaseApiResponse(@SerializedName("http_code") val httpCode: Int = 0)
