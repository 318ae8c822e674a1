package com.telvono.behancefoundation

/**
 * Adapts FocalLength.invoke to Apollo's ResponseFieldMapper; holds no state between calls.
 */
class FocalLengthMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<ImageSearchQuery.FocalLength> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader) = ImageSearchQuery.FocalLength.invoke(responseReader)
}
