/*
 * Holds a single Function1 instance that passes any ResponseReader to
 * ImageSearchQuery.Size_2800_opt_1.invoke and returns that value as is.
 */
package com.telvono.behancefoundation

object Size2800Reader: kotlin.jvm.functions.Function1<com.apollographql.apollo.api.internal.ResponseReader, ImageSearchQuery.Size_2800_opt_1> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ImageSearchQuery.Size_2800_opt_1 {
        return ImageSearchQuery.Size_2800_opt_1.invoke(reader)
    }
}
