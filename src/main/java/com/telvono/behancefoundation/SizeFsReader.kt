/*
 * Turns ImageSearchQuery.Size_fs.invoke into a reusable Function1 object; the reader goes in
 * untouched and its result comes back unchanged.
 */
package com.telvono.behancefoundation

object SizeFsReader: kotlin.jvm.functions.Function1<com.apollographql.apollo.api.internal.ResponseReader, ImageSearchQuery.Size_fs> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ImageSearchQuery.Size_fs {
        return ImageSearchQuery.Size_fs.invoke(reader)
    }
}
