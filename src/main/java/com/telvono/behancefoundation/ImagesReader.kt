/*
 * Exposes Images.invoke as a singleton function object that takes a ResponseReader and can be
 * passed as a lambda.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvono.behancefoundation.ImageSearchQuery.Images

object ImagesReader :  (ResponseReader) -> Images  {
    override fun invoke(reader: ResponseReader): Images = Images.invoke(reader)
}
