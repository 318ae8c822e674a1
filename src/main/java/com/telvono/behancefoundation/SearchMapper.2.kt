package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvono.behancefoundation.ImageSearchQuery.Search

/**
 * Adapts Search.invoke to ResponseFieldMapper; all parsing happens in invoke.
 */
class SearchMapper: ResponseFieldMapper<Search> {
    override fun map(responseReader: ResponseReader): Search {
        return Search.invoke(responseReader)
    }
}
