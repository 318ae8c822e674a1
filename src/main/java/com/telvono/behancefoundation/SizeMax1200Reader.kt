/*
 * Provides one Function1 instance that forwards its ResponseReader to
 * ImageSearchQuery.Size_max_1200.invoke and returns whatever that call produces, unaltered.
 */
package com.telvono.behancefoundation

object SizeMax1200Reader: kotlin.jvm.functions.Function1<com.apollographql.apollo.api.internal.ResponseReader, ImageSearchQuery.Size_max_1200> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ImageSearchQuery.Size_max_1200 {
        return ImageSearchQuery.Size_max_1200.invoke(reader)
    }
}
