package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvono.behancefoundation.ImageSearchQuery.MakeAndModel

/**
 * Adapts MakeAndModel.invoke to ResponseFieldMapper; all parsing happens in invoke.
 */
class MakeAndModelMapper: ResponseFieldMapper<MakeAndModel> {
    override fun map(responseReader: ResponseReader): MakeAndModel {
        return MakeAndModel.invoke(responseReader)
    }
}
