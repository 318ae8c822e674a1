/*
 * Makes ImageSearchQuery.Size_max_316.invoke usable as a function object; each call passes the
 * reader through and returns the built value.
 */
package com.telvono.behancefoundation

object SizeMax316Reader: kotlin.jvm.functions.Function1<com.apollographql.apollo.api.internal.ResponseReader, ImageSearchQuery.Size_max_316> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ImageSearchQuery.Size_max_316 {
        return ImageSearchQuery.Size_max_316.invoke(reader)
    }
}
