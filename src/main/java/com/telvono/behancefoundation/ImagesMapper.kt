/*
 * Adapts Images.invoke to Apollo's ResponseFieldMapper interface, for places that require a mapper
 * object rather than a plain function.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvono.behancefoundation.ImageSearchQuery.Images

class ImagesMapper: ResponseFieldMapper<Images> {
    override fun map(responseReader: ResponseReader): Images {
        return Images.invoke(responseReader)
    }
}
