/*
 * Gson wrapper of the "teams" list, each a BehanceUser; empty by default.
 */
package com.telvono.behancefoundation.data.user

import com.google.gson.annotations.SerializedName

data class TeamResponse(@SerializedName("teams") val teams: List<BehanceUser> = emptyList())
