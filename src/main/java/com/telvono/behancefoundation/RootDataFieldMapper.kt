/*
 * Maps a response reader to the query's Data object through the companion invoke factory of Data,
 * the same way DataFieldMapper does.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RootDataFieldMapper : ResponseFieldMapper<BasicMoodboardInfoQuery.Data> {
  override fun map(responseReader: ResponseReader): BasicMoodboardInfoQuery.Data {
    return BasicMoodboardInfoQuery.Data.invoke(responseReader)
  }
}
