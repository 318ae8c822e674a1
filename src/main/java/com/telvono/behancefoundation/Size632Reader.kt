/*
 * Lets ImageSearchQuery.Size_632_still.invoke be passed as a function value: the object forwards
 * the ResponseReader and returns the result directly.
 */
package com.telvono.behancefoundation

object Size632Reader: kotlin.jvm.functions.Function1<com.apollographql.apollo.api.internal.ResponseReader, ImageSearchQuery.Size_632_still> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ImageSearchQuery.Size_632_still {
        return ImageSearchQuery.Size_632_still.invoke(reader)
    }
}
