/*
 * Exposes Size_50.invoke as a function object that turns a ResponseReader into a Size_50.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvono.behancefoundation.ImageSearchQuery.Size_50

object SizeReader :  (ResponseReader) -> Size_50  {
    override fun invoke(reader: ResponseReader): Size_50 = Size_50.invoke(reader)
}
