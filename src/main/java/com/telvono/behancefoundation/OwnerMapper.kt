/*
 * Adapts Owner.invoke to Apollo's ResponseFieldMapper interface; map passes the given reader on
 * unchanged and returns the parsed Owner.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvono.behancefoundation.ImageSearchQuery.Owner

class OwnerMapper: ResponseFieldMapper<Owner> {
    override fun map(responseReader: ResponseReader): Owner {
        return Owner.invoke(responseReader)
    }
}
