/*
 * Wraps ImageSearchQuery.ShutterSpeed.invoke as a singleton Function1, handing each ResponseReader
 * straight through and returning the resulting ShutterSpeed.
 */
package com.telvono.behancefoundation

object ShutterSpeedReader: kotlin.jvm.functions.Function1<com.apollographql.apollo.api.internal.ResponseReader, ImageSearchQuery.ShutterSpeed> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ImageSearchQuery.ShutterSpeed {
        return ImageSearchQuery.ShutterSpeed.invoke(reader)
    }
}
