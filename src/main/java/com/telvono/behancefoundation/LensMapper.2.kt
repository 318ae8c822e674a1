package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvono.behancefoundation.ImageSearchQuery.Lens

/**
 * Mapper form of Lens.invoke; holds no state, so instances are interchangeable.
 */
class LensMapper: ResponseFieldMapper<Lens> {
    override fun map(responseReader: ResponseReader): Lens {
        return Lens.invoke(responseReader)
    }
}
