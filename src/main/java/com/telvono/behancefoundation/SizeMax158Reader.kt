/*
 * Shares a single Function1 that hands the ResponseReader to ImageSearchQuery.Size_max_158.invoke,
 * returning its result without any checks or changes.
 */
package com.telvono.behancefoundation

object SizeMax158Reader: kotlin.jvm.functions.Function1<com.apollographql.apollo.api.internal.ResponseReader, ImageSearchQuery.Size_max_158> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ImageSearchQuery.Size_max_158 {
        return ImageSearchQuery.Size_max_158.invoke(reader)
    }
}
