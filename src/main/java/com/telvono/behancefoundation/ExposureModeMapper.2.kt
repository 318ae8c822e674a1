package com.telvono.behancefoundation

/**
 * Adapts ExposureMode.invoke to Apollo's ResponseFieldMapper; holds no state between calls.
 */
class ExposureModeMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<ImageSearchQuery.ExposureMode> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader) = ImageSearchQuery.ExposureMode.invoke(responseReader)
}
