/*
 * One project colour as red, green and blue ints, each zero by default.
 */
package com.telvono.behancefoundation.data.project

import com.google.gson.annotations.SerializedName

data class ProjectColor(
    @SerializedName("r") val r: Int = 0,
    @SerializedName("g") val g: Int = 0,
    @SerializedName("b") val b: Int = 0
)
