/*
 * Singleton Function1 delegating each ResponseReader to ImageSearchQuery.Size_disp.invoke, adding
 * no logic of its own before or after the call.
 */
package com.telvono.behancefoundation

object SizeDispReader: kotlin.jvm.functions.Function1<com.apollographql.apollo.api.internal.ResponseReader, ImageSearchQuery.Size_disp> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ImageSearchQuery.Size_disp {
        return ImageSearchQuery.Size_disp.invoke(reader)
    }
}
