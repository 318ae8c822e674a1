package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvono.behancefoundation.ImageSearchQuery.Iso

/**
 * Mapper form of Iso.invoke; holds no state, so instances are interchangeable.
 */
class IsoMapper: ResponseFieldMapper<Iso> {
    override fun map(responseReader: ResponseReader): Iso {
        return Iso.invoke(responseReader)
    }
}
