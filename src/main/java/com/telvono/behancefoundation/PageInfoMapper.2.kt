package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * As a Function1, this object can be passed wherever a reader lambda is expected.
 */
object PageInfoMapper : Function1<ResponseReader, ImageSearchQuery.PageInfo> {
  override fun invoke(reader: ResponseReader): ImageSearchQuery.PageInfo = ImageSearchQuery.PageInfo.invoke(reader)
}
