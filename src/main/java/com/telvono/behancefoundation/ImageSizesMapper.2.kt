package com.telvono.behancefoundation

/**
 * Adapts ImageSizes.invoke to Apollo's ResponseFieldMapper; holds no state between calls.
 */
class ImageSizesMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<ImageSearchQuery.ImageSizes> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader) = ImageSearchQuery.ImageSizes.invoke(responseReader)
}
