/*
 * Field mapper that produces an Owner from a reader, delegating to the companion invoke factory of
 * Owner as MoodboardOwnerReader does.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OwnerFieldMapper : ResponseFieldMapper<BasicMoodboardInfoQuery.Owner> {
  override fun map(responseReader: ResponseReader): BasicMoodboardInfoQuery.Owner {
    return BasicMoodboardInfoQuery.Owner.invoke(responseReader)
  }
}
