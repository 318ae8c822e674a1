/*
 * Lets Apollo parse the whole query result by handing the response reader to the companion invoke
 * factory of BasicMoodboardInfoQuery.Data.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<BasicMoodboardInfoQuery.Data> {
  override fun map(responseReader: ResponseReader): BasicMoodboardInfoQuery.Data {
    return BasicMoodboardInfoQuery.Data.invoke(responseReader)
  }
}
