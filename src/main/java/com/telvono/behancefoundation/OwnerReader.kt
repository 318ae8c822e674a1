/*
 * Exposes Owner.invoke as a function object; OwnerItemReader uses it to parse each list element.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvono.behancefoundation.ImageSearchQuery.Owner

object OwnerReader :  (ResponseReader) -> Owner  {
    override fun invoke(reader: ResponseReader): Owner = Owner.invoke(reader)
}
