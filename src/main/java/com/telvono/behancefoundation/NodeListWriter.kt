/*
 * Writes each search node into a response list through the node's marshaller, keeping list order.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseWriter

object NodeListWriter : Function2<List<ImageSearchQuery.Node?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<ImageSearchQuery.Node?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing, and a null node passes null to writeObject.
    value?.forEach { listItem ->
      listItemWriter.writeObject(listItem?.marshaller())
    }
  }
}
