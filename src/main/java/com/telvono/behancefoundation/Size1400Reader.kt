/*
 * Exposes ImageSearchQuery.Size_1400_opt_1.invoke as one shared Function1 object that forwards the
 * ResponseReader and returns its result unchanged.
 */
package com.telvono.behancefoundation

object Size1400Reader: kotlin.jvm.functions.Function1<com.apollographql.apollo.api.internal.ResponseReader, ImageSearchQuery.Size_1400_opt_1> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ImageSearchQuery.Size_1400_opt_1 {
        return ImageSearchQuery.Size_1400_opt_1.invoke(reader)
    }
}
