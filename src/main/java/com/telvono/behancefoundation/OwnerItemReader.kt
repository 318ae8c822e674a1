/*
 * Parses one list element into an Owner by reading the element as an object through OwnerReader.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvono.behancefoundation.ImageSearchQuery.Owner

object OwnerItemReader :  (ResponseReader.ListItemReader) -> Owner  {
    override fun invoke(reader: ResponseReader.ListItemReader): Owner = reader.readObject(OwnerReader)
}
