/*
 * Singleton Function1 whose invoke simply delegates the ResponseReader to
 * ImageSearchQuery.Size_max_632.invoke and returns that result as it is.
 */
package com.telvono.behancefoundation

object SizeMax632Reader: kotlin.jvm.functions.Function1<com.apollographql.apollo.api.internal.ResponseReader, ImageSearchQuery.Size_max_632> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ImageSearchQuery.Size_max_632 {
        return ImageSearchQuery.Size_max_632.invoke(reader)
    }
}
