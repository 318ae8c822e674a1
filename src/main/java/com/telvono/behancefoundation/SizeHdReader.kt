/*
 * Wraps ImageSearchQuery.Size_hd.invoke in a shared Function1 so a ResponseReader-to-Size_hd
 * mapping can be handed around as a value.
 */
package com.telvono.behancefoundation

object SizeHdReader: kotlin.jvm.functions.Function1<com.apollographql.apollo.api.internal.ResponseReader, ImageSearchQuery.Size_hd> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ImageSearchQuery.Size_hd {
        return ImageSearchQuery.Size_hd.invoke(reader)
    }
}
