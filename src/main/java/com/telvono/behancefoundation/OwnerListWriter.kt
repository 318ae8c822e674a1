/*
 * Writes each Owner of a list as one list item through that Owner's marshaller.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvono.behancefoundation.ImageSearchQuery.Owner

object OwnerListWriter :  (List<Owner?>?, ResponseWriter.ListItemWriter) -> Unit  {
    override fun invoke(
        value: List<Owner?>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list writes no items, but a null element still calls writeObject, passing it a
        // null marshaller.
        value?.forEach { listItemValue ->
            listItemWriter.writeObject(listItemValue?.marshaller())
        }
    }
}
