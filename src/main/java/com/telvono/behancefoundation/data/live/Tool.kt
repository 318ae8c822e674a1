package com.telvono.behancefoundation.data.live

import com.google.gson.annotations.SerializedName

/** Base of the tools a project names. */
open class Tool(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("title") var title: String? = null
)
