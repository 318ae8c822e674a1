/*
 * Adapts PageInfo.invoke to Apollo's ResponseFieldMapper interface, so PageInfo parsing can be
 * used where a mapper object is required.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvono.behancefoundation.ImageSearchQuery.PageInfo

class PageInfoMapper: ResponseFieldMapper<PageInfo> {
    override fun map(responseReader: ResponseReader): PageInfo {
        return PageInfo.invoke(responseReader)
    }
}
