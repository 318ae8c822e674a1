/*
 * Gson wrapper for one user under "user"; defaults to BehanceUser().
 */
package com.telvono.behancefoundation.data.user

import com.google.gson.annotations.SerializedName

data class GetBehanceUserResponse(@SerializedName("user") val user: BehanceUser = BehanceUser())
